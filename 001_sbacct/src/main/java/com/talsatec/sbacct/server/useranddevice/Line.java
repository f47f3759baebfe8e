/*
 * Fills a line XML template under addLine/line with a user's directory number, share-line CSS, a
 * fixed partition and alerting names, then returns it as an XML string. getMessage runs the
 * setters in order on a clone made in the constructor.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Node;

public class Line {
	private static final Log logger = LogFactory.getLog("mainlog");
	private Document document = null;

	public Line(Document document) {
		this.document = (Document) document.clone();
	}

	/**
	 * The pattern is always overwritten, with an empty string when the number is missing. The CSS
	 * is written only when non-empty; otherwise the template's value stays.
	 */
	public String getMessage(UserInfoVO userinfovo) {
		if (CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber()))
			setPattern("");
		else
			setPattern(userinfovo.getDirectoryNumber());
		if (!CCTUtil.isEmptyStr(userinfovo.getLineCss()))
			setCss(userinfovo.getLineCss());
		setRoutePartition();
		setAlertingName(userinfovo);
		setAsciiAlertingName(userinfovo);
		return CCTUtil.RemoveTile(document.asXML());
	}

	public void setPattern(String pattern) {
		Node node = document.selectSingleNode("//addLine/line/pattern");
		if (node != null)
			node.setText(pattern);
	}

	public void setCss(String CSSName) {
		Node node = document
				.selectSingleNode("//addLine/line/shareLineAppearanceCssName");
		if (node != null)
			node.setText(CSSName);
	}

	/**
	 * Takes no input: the partition is always PAR_Base, the same value DeviceProfile.getMessage
	 * pairs with the directory number.
	 */
	public void setRoutePartition() {
		Node node = document
				.selectSingleNode("//addLine/line/routePartitionName ");
		if (node != null)
			node.setText("PAR_Base");
	}

	/**
	 * Falls back to the user ID only when both names are empty. First "Ann" with an empty last
	 * name gives "Ann".
	 */
	public void setAlertingName(UserInfoVO userinfovo) {
		Node node = document.selectSingleNode("//addLine/line/alertingName");
		if (node != null){
			if(CCTUtil.isEmptyStr(userinfovo.getFirstName())&&CCTUtil.isEmptyStr(userinfovo.getLastName()))
				node.setText(userinfovo.getUserId());
			else
			node.setText(joinNames(userinfovo));
			}
	}

	/**
	 * Writes the same text as setAlertingName into the ASCII element; no character conversion is
	 * done here.
	 */
	public void setAsciiAlertingName(UserInfoVO userinfovo) {
		Node node = document.selectSingleNode("//addLine/line/asciiAlertingName");

		if (node != null){
			if(CCTUtil.isEmptyStr(userinfovo.getFirstName())&&CCTUtil.isEmptyStr(userinfovo.getLastName()))
				node.setText(userinfovo.getUserId());
			else
			node.setText(joinNames(userinfovo));
			}

	}

	/**
	 * Called only when at least one name is non-empty: "Ann" and "Lee" give "Ann Lee", and an
	 * empty first name gives just "Lee".
	 */
	private String joinNames(UserInfoVO userinfovo) {
		if (CCTUtil.isEmptyStr(userinfovo.getFirstName()))
			return userinfovo.getLastName();
		if (CCTUtil.isEmptyStr(userinfovo.getLastName()))
			return userinfovo.getFirstName();
		return userinfovo.getFirstName() + " " + userinfovo.getLastName();
	}

}
