package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

/**
 * Builds updateUser request bodies as plain strings. Each method returns just the axl:updateUser
 * element, with the same fixed sequence attribute.
 */
public class UpdateEndUser
{

    public UpdateEndUser()
    {
    }

    /**
     * Request that sets the user's PIN and locale to fixed values and, when a directory number is
     * given, the primary extension.
     */
    public String getUpdateExtensionMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = (new StringBuilder("<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ")).toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append(" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("sequence=\"12345\">").toString();
        // escapeXml returns null for a null id, and StringBuilder.append writes that as the text
        // "null".
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userid>").append(escapeXml(userinfovo.getUserId())).append("</userid>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<pin>112233</pin>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userLocale>English United States</userLocale>").toString();
        // With an empty directory number the primaryExtension element is left out entirely. When
        // present, it always goes into partition PAR_Base.
        if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber()))
            sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<primaryExtension><pattern>").append(escapeXml(userinfovo.getDirectoryNumber())).append("</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</axl:updateUser>").toString();
        return sAXLRequest;
    }

    /**
     * Request that assigns the device profile to the user.
     */
    public String getUpdateProfilesMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = (new StringBuilder("<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ")).toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append(" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("sequence=\"12345\">").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userid>").append(escapeXml(userinfovo.getUserId())).append("</userid>").toString();
        // The same profile name serves as both the assigned and the default profile. An empty name
        // leaves both elements out.
        if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
        {
            sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<phoneProfiles><profileName>").append(escapeXml(userinfovo.getDeviceProfileName())).append("</profileName></phoneProfiles>").toString();
            sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<defaultProfile>").append(escapeXml(userinfovo.getDeviceProfileName())).append("</defaultProfile>").toString();
        }
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</axl:updateUser>").toString();
        return sAXLRequest;
    }

    /**
     * Request that writes one fixed user group with two roles, plus the device profile as in
     * getUpdateProfilesMessage.
     */
    public String getModifyEnduserMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = (new StringBuilder("<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ")).toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append(" xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("sequence=\"12345\">").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userid>").append(escapeXml(userinfovo.getUserId())).append("</userid>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<associatedGroups>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userGroup>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<name>Standard CCM End Users</name>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userRoles>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userRole>Standard CCM End Users</userRole>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<userRole>Standard CCMUSER Administration</userRole> ").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</userRoles>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</userGroup>").toString();
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</associatedGroups>").toString();
        if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
        {
            sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<phoneProfiles><profileName>").append(escapeXml(userinfovo.getDeviceProfileName())).append("</profileName></phoneProfiles>").toString();
            sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("<defaultProfile>").append(escapeXml(userinfovo.getDeviceProfileName())).append("</defaultProfile>").toString();
        }
        sAXLRequest = (new StringBuilder(String.valueOf(sAXLRequest))).append("</axl:updateUser>").toString();
        return sAXLRequest;
    }

    // Escapes XML markup characters in values placed into element text; null stays null
    private static String escapeXml(Object value)
    {
        if(value == null)
            return null;
        // Ampersands must be replaced first. Otherwise the entities made for the other characters
        // would be escaped again, so "<" would end as "&amp;lt;" instead of "&lt;".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
