/*
 * Holds the alert, title and error texts shown to the user, plus static validators for IPv4
 * addresses, bounded integers and digit strings. Each validator first rejects null or blank input,
 * then tests a regular expression through isOfLimit, then applies numeric or length limits. Any
 * exception becomes false instead of propagating. Everything is static, so callers need no
 * instance; the only mutable state is the shared maskMap.
 */
package com.talsatec.sbacct.frame;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Contants {
	/**
	 * Texts that begin in lower case, such as this one, ALERT_SELECT_NOTNULL_MESSAGE and
	 * ALERT_INVALID_FILE_PATH_MESSAGE, read as sentence endings and need a field name or value
	 * placed before them.
	 */
	public static final String ALERT_NOTNULL_MESSAGE = "cannot be blank";

	public static final String ALERT_TITLE_MESSAGE = "Attention";

	public static final String OVERWRITE_MESSAGE = "Configuration will be overwritten if it exists.\n"
			+ "Do you wish to continue?";
	
	public static final String ONLYUPDATECUCM = "Unity Connection will not be updated.\n" + "Do you wish to continue?";

	/**
	 * The success and error titles hold the same text, so the dialog title alone does not show the
	 * outcome.
	 */
	public static final String CONNECTION_TITLE_SUCESSFUL_MESSAGE = "Connection Test";

	public static final String CONNECTION_TITLE_ERROR_MESSAGE = "Connection Test";

	public static final String ALERT_IPADDRESS_CM_NOTNULL_MESSAGE = "IP Address Or Host Name of Unified CM is invalid";

	public static final String ALERT_IPADDRESS_CX_NOTNULL_MESSAGE = "IP Address Or Host Name of Unity Connection is invalid";
	
	public static final String ALERT_IPADDRESS_OSCM_NOTNULL_MESSAGE = "OS IP Address Or Host Name of Unified CM is invalid";

	public static final String ALERT_IPADDRESS_OSCX_NOTNULL_MESSAGE = "OS IP Address Or Host Name of Unity Connection is invalid";

	public static final String ALERT_USERNAME_CM_NOTNULL_MESSAGE = "Username of Unified CM cannot be blank";

	public static final String ALERT_PASSWORD_CM_NOTNULL_MESSAGE = "Password of Unified CM cannot be blank";

	public static final String ALERT_USERNAME_CX_NOTNULL_MESSAGE = "Username of Unity Connection cannot be blank";

	public static final String ALERT_PASSWORD_CX_NOTNULL_MESSAGE = "Password of Unity Connection cannot be blank";
	
	public static final String ALERT_OS_USERNAME_CM_NOTNULL_MESSAGE = "OS Username of Unified CM cannot be blank";

	public static final String ALERT_OS_PASSWORD_CM_NOTNULL_MESSAGE = "OS Password of Unified CM cannot be blank";

	public static final String ALERT_OS_USERNAME_CX_NOTNULL_MESSAGE = "OS Username of Unity Connection cannot be blank";

	public static final String ALERT_OS_PASSWORD_CX_NOTNULL_MESSAGE = "OS Password of Unity Connection cannot be blank";

	public static final String ALERT_VALUE_SG_MESSAGE = "must be greater than 0 and smaller than 99999998";

	public static final String ALERT_SELECT_NOTNULL_MESSAGE = "must be selected.";

	/**
	 * Ends with a space so a number can be appended; ALERT_VALUE_MESSAGE holds exactly the same
	 * text.
	 */
	public static final String ALERT_LENGTH_MESSAGE = "length must be smaller than ";

	public static final String ALERT_VALUE_MESSAGE = "length must be smaller than ";

	public static final String ERROR_MSAD_MESSAGE = "Failed to connect to LDAP server.\n" + 
	                                                "Please check your parameters and try again.";

	public static final String ERROR_CSV_MESSAGE = "Failed to Export tar.";

	public static final String ERROR_CSV_DISKSPACE_MESSAGE = "Failed to export tar,not enough disk space.";
	
	public static final String ERROR_TXT_MESSAGE = "Failed to Export OverviewVO to txt.";

	public static final String ERROR_EXTRACT_CSV_MESSAGE = "Failed to Extract";

	public static final String ERROR_LOAD_CSV_TO_VO_MESSAGE = "Failed to load csv to vo.";

	public static final String ALERT_CANCEL_MESSAGE = "Are you sure you want to quit the Smart Business Configurator \nfor Collaboration ?";

	public static final String ALERT_CANCEL_TITLE_MESSAGE = "Do you really want to quit?";

	public static final String ALERT_INVALID_FILE_PATH_MESSAGE = "is invalid file path";

	public static final String ALERT_FILE_FOEMAT_MESSAGE = "format must be ";

	public static final String ALERT_TIMEZONE_MESSAGE = "Cisco Unified CM will restart, do you wish to continue?";
	
	public static final String ALERT_CONFIGSERVER_FIRST = "Please Execute New CUCM Server and Site first !";
	
	public static final String ALERT_CONFIG_TITLE_MESSAGE = "Phone Configuration";
	
	public static final String ALERT_CONFIG_MESSAGE = "Enable Extension Mobility, update the Home Device Pool \nand the default Calling Search Space on the phones listed?";
	
	public static final String ALERT_NOLDAP = "If you are not synchronizing with LDAP, you will have to provide a CSV file with your user information.";
	
	public static final String LDAP_HAS_OPENED = " LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and Device Profiles tab to update the information for the LDAP users.";
	
	
	/**
	 * ELEMENTNAME is a literal token in the text; nothing in this class replaces it, so a caller
	 * must substitute it before display.
	 */
	public static final String ALERT_VALIDATEXML_READONLY_NUMBER = "You cann't remove or add readonly command for ELEMENTNAME ! Please check it !";
	public static final String ALERT_VALIDATEXML_NOTEXIST = "Gateway template does not exist. Please\ncheck the "
			+ " ..\\template\\gateway directory.";
	/**
	 * CONTENTVALUE, ELEMENTNAME and ERRORVALUE are literal tokens that a caller must replace
	 * before showing the message.
	 */
	public static final String ALERT_VALIDATEXML_READONLY_CONTENT = "The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" \uff0cplease correct!";
	
	public static final String ALERT_XMLTEMPLATE_FORMAT_ERROR = "Format of template file is error ! Please check it !";
	
	
	/**
	 * 验证ip值
	 * @param intputValue 被验证值
	 * @return true:验证通过;false:验证不通过
	 */
	public static boolean checkIPValue(Object intputValue) {
		if ( intputValue != null
				&&!"".equals(intputValue.toString().trim())) {
			// isOfLimit uses find(), so this pattern only has to occur somewhere in the input;
			// extra characters are caught by the part count or by Integer.valueOf throwing.
			String limit = "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
			try {
				// 不满足正则表达式验证
				if (!isOfLimit(limit, intputValue.toString())) {
					return false;
				}
				// reject a leading or trailing "."
				if(intputValue.toString().lastIndexOf(".")+1==intputValue.toString().length() || intputValue.toString().indexOf(".")==0){
					return false;
				}
				// Dots become slashes before splitting because split takes a regular expression,
				// in which a bare "." matches every character.
				String ipValue = intputValue.toString().replace(".", "/");
				String[] ips = ipValue.split("/");
				if(ips.length!=4){
					return false;
				}
				// A part longer than one character that starts with 0, such as "08" or "010", is
				// rejected, while a lone "0" passes.
				if((ips[0].contains("0") && ips[0].length() > 1 && ips[0].indexOf("0")==0) ||
				   (ips[1].contains("0") && ips[1].length() > 1 && ips[1].indexOf("0")==0) ||	
				   (ips[2].contains("0") && ips[2].length() > 1 && ips[2].indexOf("0")==0) ||
				   (ips[3].contains("0") && ips[3].length() > 1 && ips[3].indexOf("0")==0)) {//"08","008"
					return false;
				}
				if( Integer.valueOf(ips[0]) <0 || Integer.valueOf(ips[1]) <0 || Integer.valueOf(ips[2]) <0 || Integer.valueOf(ips[3]) <0 ||
					Integer.valueOf(ips[0]) >=256 || Integer.valueOf(ips[1]) >=256 || Integer.valueOf(ips[2]) >=256 || Integer.valueOf(ips[3]) >=256 ){
					return false;
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * 验证数字值
	 * 
	 * @param intputValue
	 *            被验证值
	 * @return true:验证通过;false:验证不通过
	 */
	public static boolean checkNumberValue(Object intputValue, int minValue,
			int maxValue) {
		// The pattern "[0-9]" with find() only asks for one digit anywhere. Integer.valueOf does
		// the real format check and throws on text like "12a" or on values outside the int range;
		// the catch below turns that into false.
		if ( intputValue != null
				&&!"".equals(intputValue.toString().trim())) {
			String limit = "[0-9]";
			try {
				// 不满足正则表达式验证
				if (!isOfLimit(limit, intputValue.toString())) {
					return false;
				}
				int intValue = Integer.valueOf(intputValue.toString());
				// When minValue and maxValue are both 0 there is no range, so any non-negative
				// value passes. Otherwise the range is inclusive: "42" with 1 and 100 passes, "0"
				// with 1 and 100 fails. A negative value with both limits 0 falls to the next test
				// and fails there.
				if (intValue >= 0
						&& (minValue == 0 && maxValue == 0)) {
					return true;
				} else if (intValue < minValue || intValue > maxValue) {
					return false;
				} else {
					return true;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}
	
	
	/**
	 * Checks character count, not numeric value, inclusive of both limits, or any length when both
	 * are 0. Leading zeros count, so "00123" with limits 3 and 5 has length 5 and passes.
	 */
	public static boolean checkNumberAndLength(Object intputValue, int minLength, int maxLength) {
		if ( intputValue != null && !"".equals(intputValue.toString().trim())) {
			// \A and \z anchor the pattern to the whole input, so find() acts as a full match
			// here, and any sign, space or letter fails.
			String limit = "\\A[0-9]+\\z";
			try {
				// 不满足正则表达式验证
				if (!isOfLimit(limit, intputValue.toString())) {
					return false;
				}
				int intValueLength = intputValue.toString().length();
				if (intValueLength >= 0 && (minLength == 0 && maxLength == 0)) {
					return true;
				} else if (intValueLength < minLength || intValueLength > maxLength) {
					return false;
				} else {
					return true;
				}
			} catch (Exception e) {
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * Returns false for a null pattern instead of throwing. Otherwise it compiles the pattern on
	 * every call and reports whether any part of input matches, not whether the whole of it does.
	 */
	public static boolean isOfLimit(String limit, CharSequence input) {
		if (limit == null) {
			return false;
		}
		return Pattern.compile(limit).matcher(input).find();
	}
	
	/**
	 * One map shared by all callers through the class; as a plain HashMap it needs outside
	 * synchronization if threads write to it concurrently.
	 */
	public static Map<String, String> maskMap = new HashMap<String, String>();	
	
}
