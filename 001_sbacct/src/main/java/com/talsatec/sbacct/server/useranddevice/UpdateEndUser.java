/*
 * Builds the XML text of an updateUser request for a user described by a UserInfoVO, in three
 * variants: extension, phone profiles, and group membership with profiles. Each method starts from
 * the same opening tag, adds the escaped user id, appends elements whose values come from the
 * value object or are fixed, and closes the tag. The methods share no state and can be called in
 * any order. They only return the string and send nothing.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

public class UpdateEndUser
{

    public UpdateEndUser()
    {
    }

    /**
     * Writes the same fixed pin and locale for every user. The primaryExtension element, with its
     * fixed partition, is added only when CCTUtil.isEmptyStr rejects the directory number, so a
     * blank number yields a request without it.
     */
    public String getUpdateExtensionMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
        sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
        sAXLRequest += "sequence=\"12345\">";
        // escapeXml returns null for a null id, and string concatenation writes that as the text
        // "null".
        sAXLRequest += "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
        sAXLRequest += "<pin>112233</pin>";
        sAXLRequest += "<userLocale>English United States</userLocale>";
        if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber()))
            sAXLRequest += "<primaryExtension><pattern>" + escapeXml(userinfovo.getDirectoryNumber()) + "</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension>";
        sAXLRequest += "</axl:updateUser>";
        return sAXLRequest;
    }

    /**
     * When the device profile name is not empty, that one name becomes both the only phoneProfiles
     * entry and the defaultProfile. Otherwise the body holds just the user id.
     */
    public String getUpdateProfilesMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
        sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
        sAXLRequest += "sequence=\"12345\">";
        sAXLRequest += "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
        if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
        {
            sAXLRequest += "<phoneProfiles><profileName>" + escapeXml(userinfovo.getDeviceProfileName()) + "</profileName></phoneProfiles>";
            sAXLRequest += "<defaultProfile>" + escapeXml(userinfovo.getDeviceProfileName()) + "</defaultProfile>";
        }
        sAXLRequest += "</axl:updateUser>";
        return sAXLRequest;
    }

    /**
     * Adds a fixed group with two roles ahead of the optional profile elements, which follow the
     * same rule as in getUpdateProfilesMessage.
     */
    public String getModifyEnduserMessage(UserInfoVO userinfovo)
    {
        String sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
        sAXLRequest += " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
        sAXLRequest += "sequence=\"12345\">";
        sAXLRequest += "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
        sAXLRequest += "<associatedGroups>";
        sAXLRequest += "<userGroup>";
        sAXLRequest += "<name>Standard CCM End Users</name>";
        sAXLRequest += "<userRoles>";
        sAXLRequest += "<userRole>Standard CCM End Users</userRole>";
        sAXLRequest += "<userRole>Standard CCMUSER Administration</userRole> ";
        sAXLRequest += "</userRoles>";
        sAXLRequest += "</userGroup>";
        sAXLRequest += "</associatedGroups>";
        // The profile elements come after associatedGroups, so the profile data follows the group
        // block in the output.
        if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
        {
            sAXLRequest += "<phoneProfiles><profileName>" + escapeXml(userinfovo.getDeviceProfileName()) + "</profileName></phoneProfiles>";
            sAXLRequest += "<defaultProfile>" + escapeXml(userinfovo.getDeviceProfileName()) + "</defaultProfile>";
        }
        sAXLRequest += "</axl:updateUser>";
        return sAXLRequest;
    }

    // Escapes XML markup characters in values placed into element text; null stays null
    private static String escapeXml(Object value)
    {
        // Any object is turned into text with String.valueOf before escaping. For example, "A&B<1"
        // becomes "A&amp;B&lt;1".
        if(value == null)
            return null;
        // Ampersands must be replaced first. Otherwise the entities made for the other characters
        // would be escaped again, so "<" would end as "&amp;lt;" instead of "&lt;".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }
}
