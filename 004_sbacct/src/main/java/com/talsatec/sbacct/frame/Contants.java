/*
 * Holds the texts shown in the configurator's dialogs plus a few static checks for values typed by
 * the user. Several messages contain \n so a JOptionPane shows them over more than one line, and
 * some have no subject so they read as a sentence only after a field name. checkIPValue,
 * checkNumberValue and checkNumberAndLength each return false on null or blank input and on any
 * exception. Each first screens the text with isOfLimit, which uses find, so a match anywhere in
 * the input passes; the later steps of each check decide the rest.
 */
package com.talsatec.sbacct.frame;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Contants {
    
    public static final String ALERT_NOTNULL_MESSAGE = "cannot be blank";
    public static final String ALERT_TITLE_MESSAGE = "Attention";
    /**
     * The \n characters break this question into three lines when a JOptionPane shows it.
     */
    public static final String OVERWRITE_MESSAGE = "Applying this configuration will \noverwrite any existing configuration. \nContinue?";    
    public static final String ONLYUPDATECUCM = "CUxN will not be updated.\nDo you wish to continue?";  
    
    public static final String CONNECTION_TITLE_SUCESSFUL_MESSAGE = "Connection Test";
    public static final String CONNECTION_TITLE_ERROR_MESSAGE = "Connection Test";
        
    public static final String ALERT_IPADDRESS_CM_NOTNULL_MESSAGE = "IP Address Or Host Name of Unified CM is invalid";
    public static final String ALERT_IPADDRESS_CX_NOTNULL_MESSAGE = "IP Address Or Host Name of CUxN is invalid";
    public static final String ALERT_IPADDRESS_OSCM_NOTNULL_MESSAGE = "OS IP Address Or Host Name of Unified CM is invalid";
    public static final String ALERT_IPADDRESS_OSCX_NOTNULL_MESSAGE = "OS IP Address Or Host Name of CUxN is invalid";
    public static final String ALERT_USERNAME_CM_NOTNULL_MESSAGE = "Username of Unified CM cannot be blank";
    public static final String ALERT_PASSWORD_CM_NOTNULL_MESSAGE = "Password of Unified CM cannot be blank";
    public static final String ALERT_USERNAME_CX_NOTNULL_MESSAGE = "Username of CUxN cannot be blank";
    public static final String ALERT_PASSWORD_CX_NOTNULL_MESSAGE = "Password of CUxN cannot be blank";
    public static final String ALERT_OS_USERNAME_CM_NOTNULL_MESSAGE = "OS Username of Unified CM cannot be blank";
    public static final String ALERT_OS_PASSWORD_CM_NOTNULL_MESSAGE = "OS Password of Unified CM cannot be blank";
    public static final String ALERT_OS_USERNAME_CX_NOTNULL_MESSAGE = "OS Username of CUxN cannot be blank";
    public static final String ALERT_OS_PASSWORD_CX_NOTNULL_MESSAGE = "OS Password of CUxN cannot be blank";
    /**
     * Like ALERT_NOTNULL_MESSAGE and ALERT_SELECT_NOTNULL_MESSAGE, this text has no subject and
     * reads as a sentence only after a field name is placed in front of it.
     */
    public static final String ALERT_VALUE_SG_MESSAGE = "must be greater than 0 and smaller than 99999998";
    public static final String ALERT_SELECT_NOTNULL_MESSAGE = "must be selected.";
    /**
     * This and ALERT_VALUE_MESSAGE hold the same text ending in a space, so a limit can be
     * appended directly, giving for example "length must be smaller than 20".
     */
    public static final String ALERT_LENGTH_MESSAGE = "length must be smaller than ";
    public static final String ALERT_VALUE_MESSAGE = "length must be smaller than ";
    
    public static final String ERROR_MSAD_MESSAGE = "Failed to connect to LDAP server.\nPlease check your parameters and try again.";
    public static final String ERROR_CSV_MESSAGE = "Failed to Export tar.";
    public static final String ERROR_CSV_DISKSPACE_MESSAGE = "Failed to export tar,not enough disk space.";
    
    public static final String ERROR_TXT_MESSAGE = "Failed to Export OverviewVO to txt.";
    public static final String ERROR_EXTRACT_CSV_MESSAGE = "Failed to Extract";
    public static final String ERROR_LOAD_CSV_TO_VO_MESSAGE = "Failed to load csv to vo.";
    
    public static final String ALERT_CANCEL_MESSAGE = "Are you sure you want to close this window?";
    public static final String ALERT_CANCEL_MESSAGE_IMPORT_ENDPOINTS="Are you sure you want to quit Endpoint Support page?";
    public static final String ALERT_CANCEL_MESSAGE_DEPLOY_NEW_CONFIGURATION="Are you sure you want to quit Deploy Configuration page?";
    public static final String ALERT_CANCEL_MESSAGE_USER_AND_DEVICE_PROFILE="Are you sure you want to quit User and Device Profiles page?";
    public static final String ALERT_CANCEL_MESSAGE_UPDATE_ENDPOINTS="Are you sure you want to quit Update Endpoints page?";
    public static final String ALERT_CANCEL_MESSAGE_SNR="Are you sure you want to quit SNR page?";
    public static final String ALERT_MESSAGE_SNR_CSVFORMAT="CSV Format Error,Please check it";
    public static final String ALERT_MESSAGE_SNR_NUMBERFORMAT="Timer Info can only include digits";
    public static final String ALERT_Cancel_MESSAGE_VIDEOENDPOINT="Are you sure you want to close this window?";
    public static final String ALERT_CANCEL_TITLE_MESSAGE = "Do you really want to close?"; 
    public static final String ALERT_CLOSE_MESSAGE = "Are you sure you want to quit the Cisco Unified Configurator \nfor Collaboration?"; 
    public static final String ALERT_CLOSE_TITLE_MESSAGE = "Do you really want to quit?";
        
    public static final String ALERT_INVALID_FILE_PATH_MESSAGE = "is invalid file path";
    public static final String ALERT_FILE_FOEMAT_MESSAGE = "format must be ";
    
    public static final String ALERT_TIMEZONE_MESSAGE = "Cisco Unified CM will restart, do you wish to continue?";
    /*SNR*/
    public static final String ALERT_CONFIGSERVER_FIRST="Please Execute Define Unified Communications Server first !";
    public static final String ALERT_CONFIG_TITLE_MESSAGE = "Phone Configuration";
    public static final String ALERT_CONFIG_MESSAGE = "Enable Extension Mobility?";
    public static final String ALERT_CONFIG_SNR_TITLE_MESSAGE ="SNR Configuration";
    public static final String ALERT_CONFIG_SNR_MESSAGE = "Single Number Reach, update the User Moblity \nand add Remote Destination?";
    public static final String ALERT_NOLDAP = "If you are not synchronizing with LDAP, you will have to provide a CSV file with your user information.";
    public static final String LDAP_HAS_OPENED = " LDAP Synchronization has been detected. \n Please use the Configuration > Modify CUCM and CUC Users and Device Profiles tab to update the information for the LDAP users.";    
    
    /**XML TEMPLATE**/
    public static final String ALERT_VALIDATEXML_READONLY_NUMBER="You cann't remove or add readonly command for ELEMENTNAME ! Please check it !";
    /**
     * Each \\ escape yields one backslash, so the dialog shows the path as ..\template\gateway on
     * the line after the break.
     */
    public static final String ALERT_VALIDATEXML_NOTEXIST="Gateway template does not exist. Please\ncheck the  ..\\template\\gateway directory.";
    public static final String ALERT_VALIDATEXML_READONLY_CONTENT="The element \"CONTENTVALUE\" which is readonly in \"ELEMENTNAME\", has been modified to \"ERRORVALUE\" ，please correct!";
    public static final String ALERT_XMLTEMPLATE_FORMAT_ERROR="Format of template file is error ! Please check it !";
    
    public static final String ALERT_PORTGROUP_IPORHOSTNAME_NOTNULL_MESSAGE = "IPv4 Address or Host Name of CUC Configuration cannot be blank";
    public static final String ALERT_PORTGROUP_IPORHOSTNAME_INVALIDATE_MESSAGE = "Please check the IPv4 Address or Host Name of CUC Configuration";
    public static final String ALERT_NUMBEROFPORT_EXCEED_MAXVALUE_MESSAGE = "Number of Ports must between the value of 2 and 250.";
    public static final String ALERT_NUMBERFORMAT_EXCEPTION = "Please Check the Number of Ports,not validated";    
    
    public static final String IMPORT_ENDPOINTS_ATTENTION = "Import Endpoints section that Video Endpoints are supported only with UC 10.x";
  
    
    /**
     * check ip value
     */
    public static boolean checkIPValue(Object intputValue) {
        if(intputValue==null || "".equals(intputValue.toString().trim()))    
            return false;      
        String limit="[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
           
        try {
            if(!isOfLimit(limit, intputValue.toString())){
                return false;
            }
            // Needed because split drops trailing empty strings: without this check 1.2.3.4. would
            // split into four parts and pass.
            if(intputValue.toString().lastIndexOf(".") + 1 == intputValue.toString().length() ||intputValue.toString().indexOf(".") == 0){
                return false;
            }
            /*数格式*/
            String ipValue = intputValue.toString().replace(".", "/");
            String [] ips = ipValue.split("/");
                      
            // Five or more groups, as in 1.2.3.4.5, fail here even though the pattern matched the
            // first four.
            if(ips.length !=4){
                return false;
            }
            
            if((ips[0].contains("0") && ips[0].length() >1 && ips[0].indexOf("0")==0) 
                    ||(ips[1].contains("0") && ips[1].length() >1 && ips[1].indexOf("0")==0)
                    ||(ips[2].contains("0") && ips[2].length() >1 && ips[2].indexOf("0")==0)
                    ||(ips[3].contains("0") && ips[3].length() >1 && ips[3].indexOf("0")==0)
                    ){
                    return false;
            }
            if(Integer.valueOf(ips[0]) < 0 || Integer.valueOf(ips[1]) < 0 || Integer.valueOf(ips[2]) < 0 || Integer.valueOf(ips[3]) < 0){  
                return false;
            }
            if(Integer.valueOf(ips[0]) >= 256 || Integer.valueOf(ips[1]) >= 256 || Integer.valueOf(ips[2]) >= 256 || Integer.valueOf(ips[3]) >= 256){
                return false;
            }           
         } catch (Exception e) {
             return false;
         }
        return true;
    }
    
    /**
     * check number range of value
     */

    public static boolean checkNumberValue(Object intputValue,int minValue,int maxValue) {
        // Parses the whole text as an int and checks it against an inclusive range; non-numeric,
        // space-padded or beyond-int text makes Integer.valueOf throw, and the catch returns
        // false.
        if(intputValue==null || "".equals(intputValue.toString().trim()))    
            return false;      
        // With find, this pattern needs only one digit anywhere, so a1 passes this step and fails
        // later when Integer.valueOf throws.
        String limit="[0-9]";
           
        try {
            if(!isOfLimit(limit, intputValue.toString())){
                return false;
            }           
           int intValue= Integer.valueOf(intputValue.toString());           
           // Bounds of 0 and 0 mean no range, so any non-negative value passes. The text -5 drops
           // to the else branch and fails because -5 < 0.
           if(intValue>=0 && minValue==0 && maxValue==0){
               return true;
           }else{
               // Both limits are inclusive: with 2 and 250, the text 250 returns true and 1
               // returns false.
               if(intValue<minValue || intValue>maxValue){
                   return false;
               }
           }
           
         } catch (Exception e) {
             return false;
         }
        return true;
    }
    
    /**
     * check if number and the length of digits
     */

    public static boolean checkNumberAndLength(Object intputValue,int minLength,int maxLength) {
        // Checks that the text is digits only and that its character count lies in an inclusive
        // range; the value is never parsed, so long digit strings cannot overflow.
        if(intputValue==null || "".equals(intputValue.toString().trim()))    
            return false;      
        // \A and \z anchor the match to the whole input, so 12a or a padded value fails here,
        // unlike the unanchored patterns of the other checks.
        String limit="\\A[0-9]+\\z";
           
        try {
            if(!isOfLimit(limit, intputValue.toString())){
                return false;
            }           
           // Leading zeros count: 0012 has length 4 and passes with limits 4 and 4.
           int intValueLength= intputValue.toString().length();           
           // Limits of 0 and 0 turn the length test off, so any all-digit text is accepted.
           if(intValueLength>=0 && minLength==0 && maxLength==0){
               return true;
           }else{
               if(intValueLength<minLength || intValueLength>maxLength){
                   return false;
               }
           }
           
         } catch (Exception e) {
             return false;
         }
        return true;
    }
    
    /**
     * Check out whether the string contain the related string
     */
    public static boolean isOfLimit(String limit, CharSequence input) {
        // Compiles the pattern on every call and uses find, so any matching substring is enough; a
        // caller that needs the whole input to match must anchor its pattern, as
        // checkNumberAndLength does. A null pattern returns false.
        if (limit == null) {
            return false;
        }
        return Pattern.compile(limit).matcher(input).find();
    }
    
    public static Map<String,String> maskMap = new HashMap<String,String>(); 
}
