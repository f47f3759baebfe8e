/*
 * Fills a user XML template under addUser/user from a UserInfoVO and returns it as an XML string,
 * and also offers two static helpers for formatting numbers. The constructor keeps a clone, and
 * each setter writes one element only if that element is present. getMessage runs the name, ID,
 * mail, department, manager and telephone setters, then serializes. It never sets profile names or
 * the primary extension. setDevicepfofile, setDefaultpfofile and setPartiton must therefore be
 * called before it for their values to appear in the output.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Node;

public class EndUser {
	private static final Log logger = LogFactory.getLog("mainlog");
	private Document document = null;

	public EndUser(Document document) {
		this.document = (Document) document.clone();
	}

	/**
	 * Every field handled here is overwritten, with an empty string when the value is missing, so
	 * no template value survives for these elements.
	 */
	public String getMessage(UserInfoVO userinfovo) {
		if (CCTUtil.isEmptyStr(userinfovo.getFirstName()))
			setFirstName("");
		else
			setFirstName(userinfovo.getFirstName());
		if (CCTUtil.isEmptyStr(userinfovo.getMiddleName()))
			setMiddleName("");
		else
			setMiddleName(userinfovo.getMiddleName());
		if (CCTUtil.isEmptyStr(userinfovo.getLastName()))
			setLastName("");
		else
			setLastName(userinfovo.getLastName());
		if (CCTUtil.isEmptyStr(userinfovo.getUserId()))
			setUserid("");
		else
			setUserid(userinfovo.getUserId());
		if (CCTUtil.isEmptyStr(userinfovo.getMailId()))
			setMailid("");
		else
			setMailid(userinfovo.getMailId());
		if (CCTUtil.isEmptyStr(userinfovo.getDepartment()))
			setDepartment("");
		else
			setDepartment(userinfovo.getDepartment());
		if (CCTUtil.isEmptyStr(userinfovo.getManageId()))
			setManager("");
		else
			setManager(userinfovo.getManageId());
		setTelephoneNumber(userinfovo);
		return CCTUtil.RemoveTile(document.asXML());
	}

	public void setFirstName(String firstname) {
		Node node = document.selectSingleNode("//addUser/user/firstName");
		if (node != null)
			node.setText(firstname);

	}

	public void setMiddleName(String middle) {
		Node node = document.selectSingleNode("//addUser/user/middleName");
		if (node != null)
			node.setText(middle);
	}

	public void setLastName(String newname) {
		Node node = document.selectSingleNode("//addUser/user/lastName");
		if (node != null)
			node.setText(newname);
	}

	public void setUserid(String userid) {
		Node node = document.selectSingleNode("//addUser/user/userid");
		if (node != null)
			node.setText(userid);
	}

	public void setMailid(String mailid) {
		Node node = document.selectSingleNode("//addUser/user/mailid");
		if (node != null)
			node.setText(mailid);
	}

	public void setDepartment(String department) {
		Node node = document.selectSingleNode("//addUser/user/department");
		if (node != null)
			node.setText(department);
	}

	public void setManager(String manager) {
		Node node = document.selectSingleNode("//addUser/user/manager");
		if (node != null)
			node.setText(manager);
	}


	public void setDevicepfofile(String deviceprofile) {
		Node node = document
				.selectSingleNode("//addUser/user/phoneProfiles/profileName");
		if (node != null)
			node.setText(deviceprofile);
	}

	public void setDefaultpfofile(String deviceprofile) {
		Node node = document
				.selectSingleNode("//addUser/user/defaultProfile");
		if (node != null)
			node.setText(deviceprofile);
	}

	public void setPartiton(String pattern, String partiton) {
		List<Node> nodelist = document
				.selectNodes("//addUser/user/primaryExtension");
		if ((nodelist != null) && nodelist.size() > 0) {
			Node nodeparent = nodelist.get(0);
			// Both paths start with //, so they resolve from the document root and hit the first
			// primaryExtension children anywhere, not necessarily those under nodeparent.
			Node node1 = nodeparent
					.selectSingleNode("//primaryExtension/pattern");
			Node node2 = nodeparent
					.selectSingleNode("//primaryExtension/routePartitionName");
			if (node1 != null)
				node1.setText(pattern);
			if (node2 != null)
				node2.setText(partiton);
		}

	}

	public void setTelephoneNumber(UserInfoVO userinfovo) {
		Node node = document
				.selectSingleNode("//addUser/user/telephoneNumber"); 
		if (node != null) {	
			// Unlike the other fields, the directory number is written without an empty check.
			String phonenum =userinfovo.getDirectoryNumber();
			node.setText(phonenum);
		}
	}

	/**
	 * Counts characters from the right, not only digits; the i>0 test stops a leading dash. For
	 * "1234567", the walk builds "765-432-1", which reverses to "1-234-567". "123" stays "123".
	 */
	public static String formatMask(String mask) {
		if (CCTUtil.isEmptyStr(mask))
			return "";
		int length = mask.length();
		StringBuffer tempbuffer = new StringBuffer();
		int flag=0;
		// walk from the end, inserting a dash after every third digit
		for (int i = length - 1; i >= 0; i--){
			flag++;
			char s = mask.charAt(i);
			if(flag==3&&i>0){
				tempbuffer.append(s).append("-");
				flag = 0;
			}else
			tempbuffer.append(s);
		}
		tempbuffer.reverse();

		return tempbuffer.toString();
	}

	/**
	 * Keeps the last xstr.length() characters of phonenum: "XXXX" with "5551234" gives start index
	 * 3 and returns "1234". phonenum must be non-null when xstr is non-empty. An empty xstr gives
	 * an empty string.
	 */
	public static String formatNumber(String xstr, String phonenum) {
		if (CCTUtil.isEmptyStr(xstr))
			return "";
		int xlength = xstr.length();
		int phonelength = phonenum.length();
		if (xlength < phonelength) {
			int startindex = phonelength - xlength;
			return phonenum.substring(startindex);
		} else
			return phonenum;
	}

	public static void main(String args[]) {


	}
}
