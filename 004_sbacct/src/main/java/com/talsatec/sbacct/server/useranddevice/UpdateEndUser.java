/*
 * Builds the XML bodies of AXL updateUser requests as strings from a UserInfoVO, for the user's
 * extension, their desk-phone profiles or both groups and profiles. Each public builder
 * concatenates the same opening element (namespace, schema location and sequence attributes), the
 * escaped user id, then fixed or optional sections, and closes the element. Values taken from the
 * UserInfoVO pass through escapeXml before insertion, while group, role, locale, pin and partition
 * values are literals. Only the extension builder consults Global.version, and nothing is kept
 * between calls.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

public class UpdateEndUser {

	/**
	 * 修改用户绑定电话分机
	 */
	public String getUpdateExtensionMessage(UserInfoVO userinfovo) {
		String sAXLRequest = "";
		//判断版本号
		if (Global.version.startsWith("10.")) {
			sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/10.0\" ";
			sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/10.0 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest = sAXLRequest + "sequence=\"12345\">";
			// escapeXml returns null for a null id, and string concatenation then writes the
			// literal text null into the element.
			sAXLRequest = sAXLRequest + "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
			sAXLRequest = sAXLRequest + "<pin>112233</pin>";
			//management----->connector用户设置是否为家庭集群
			sAXLRequest = sAXLRequest + "<homeCluster>true</homeCluster>";
			//management----->connector用户选择用户组
			sAXLRequest = sAXLRequest + "<associatedGroups>";
			sAXLRequest = sAXLRequest + "<userGroup>";
			sAXLRequest = sAXLRequest + "<name>Standard CCM End Users</name>";
			sAXLRequest = sAXLRequest + "<userRoles> ";
			sAXLRequest = sAXLRequest + "<userRole>Standard CCM End Users</userRole> ";
			sAXLRequest = sAXLRequest + "<userRole>Standard CCMUSER Administration</userRole>";
			sAXLRequest = sAXLRequest + "</userRoles> ";
			sAXLRequest = sAXLRequest + "</userGroup> ";
			sAXLRequest = sAXLRequest + "</associatedGroups>";
			//management----->connector用户默认语言
			sAXLRequest = sAXLRequest + "<userLocale>English United States</userLocale>";

			//management----->connector用户主分机
			if (!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())) {
				// The primaryExtension element is added only when CCTUtil.isEmptyStr reports the
				// directory number as non-empty; the route partition is always the literal
				// PAR_Base.
				sAXLRequest = sAXLRequest + "<primaryExtension><pattern>" + escapeXml(userinfovo.getDirectoryNumber()) + "</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension>";
			}

			sAXLRequest = sAXLRequest + "</axl:updateUser>";
		}else{
			// This branch builds the same elements as the 10.0 branch except homeCluster, so
			// changes to groups, locale or extension must be made in both branches.
			sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
			sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
			sAXLRequest = sAXLRequest + "sequence=\"12345\">";
			sAXLRequest = sAXLRequest + "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
			sAXLRequest = sAXLRequest + "<pin>112233</pin>";
			//management----->connector用户选择用户组
			sAXLRequest = sAXLRequest + "<associatedGroups>";
			sAXLRequest = sAXLRequest + "<userGroup>";
			sAXLRequest = sAXLRequest + "<name>Standard CCM End Users</name>";
			sAXLRequest = sAXLRequest + "<userRoles> ";
			sAXLRequest = sAXLRequest + "<userRole>Standard CCM End Users</userRole> ";
			sAXLRequest = sAXLRequest + "<userRole>Standard CCMUSER Administration</userRole>";
			sAXLRequest = sAXLRequest + "</userRoles> ";
			sAXLRequest = sAXLRequest + "</userGroup> ";
			sAXLRequest = sAXLRequest + "</associatedGroups>";
			//management----->connector用户默认语言
			sAXLRequest = sAXLRequest + "<userLocale>English United States</userLocale>";

			//management----->connector用户主分机
			if (!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())) {
				// Same rule as the 10.0 branch: the extension element is written only when a
				// directory number is present.
				sAXLRequest = sAXLRequest + "<primaryExtension><pattern>" + escapeXml(userinfovo.getDirectoryNumber()) + "</pattern><routePartitionName>PAR_Base</routePartitionName></primaryExtension>";
			}

			sAXLRequest = sAXLRequest + "</axl:updateUser>";
		}
		return sAXLRequest;
	}
	
	/**
	 * 为用户选择登陆的桌面电话
	 */
	public String getUpdateProfilesMessage(UserInfoVO userinfovo) {
		// This builder ignores Global.version and always uses the 8.5 namespace.
		String sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
		//management----->connector用户选择桌面电话
		if (!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName())) {
			// One profile name fills both the list and the default, so the default is always the
			// only listed profile; with an empty name the request carries just the user id.
			sAXLRequest = sAXLRequest + "<phoneProfiles><profileName>" + escapeXml(userinfovo.getDeviceProfileName()) + "</profileName></phoneProfiles>";
			sAXLRequest = sAXLRequest + "<defaultProfile>" + escapeXml(userinfovo.getDeviceProfileName()) + "</defaultProfile>";
		}
		sAXLRequest = sAXLRequest + "</axl:updateUser>";
		return sAXLRequest;
	}

	/**
	 * 修改用户AXL请求
	 */
	public String getModifyEnduserMessage(UserInfoVO userinfovo){
		// Sends the same group and roles as the extension builder, without pin, locale or
		// extension, plus the optional profiles. This builder also always uses the 8.5 namespace.
		String sAXLRequest = "<axl:updateUser  xmlns:axl=\"http://www.cisco.com/AXL/API/8.5\" ";
		sAXLRequest = sAXLRequest + " xsi:schemaLocation=\"http://www.cisco.com/AXL/API/8.5 http:// ccmserver/schema/axlsoap.xsd\" ";
		sAXLRequest = sAXLRequest + "sequence=\"12345\">";
		sAXLRequest = sAXLRequest + "<userid>" + escapeXml(userinfovo.getUserId()) + "</userid>";
		//management----->connector用户选择用户组
		sAXLRequest = sAXLRequest + "<associatedGroups>";
		sAXLRequest = sAXLRequest + "<userGroup>";
		sAXLRequest = sAXLRequest + "<name>Standard CCM End Users</name>";
		sAXLRequest = sAXLRequest + "<userRoles>";
		sAXLRequest = sAXLRequest + "<userRole>Standard CCM End Users</userRole>";
		sAXLRequest = sAXLRequest + "<userRole>Standard CCMUSER Administration</userRole> ";
		sAXLRequest = sAXLRequest + "</userRoles>";
		sAXLRequest = sAXLRequest + "</userGroup>";
		sAXLRequest = sAXLRequest + "</associatedGroups>";

		//management----->connector用户选择桌面电话
		if (!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName())) {
			// As in the profiles builder, the profile elements appear only for a non-empty device
			// profile name.
			sAXLRequest = sAXLRequest + "<phoneProfiles><profileName>" + escapeXml(userinfovo.getDeviceProfileName()) + "</profileName></phoneProfiles>";
			sAXLRequest = sAXLRequest + "<defaultProfile>" + escapeXml(userinfovo.getDeviceProfileName()) + "</defaultProfile>";
		}
		sAXLRequest = sAXLRequest + "</axl:updateUser>";
		return sAXLRequest;
	}

	/**
	 * 转义XML特殊字符，null原样返回
	 */
	private static String escapeXml(String value) {
		// Returning null instead of an empty string lets callers see the missing value, which
		// concatenation then renders as the text null.
		if (value == null) {
			return null;
		}
		// Ampersands are replaced first so the entities added by the later replacements are not
		// escaped again; "a<b" becomes "a&lt;b" rather than "a&amp;lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
