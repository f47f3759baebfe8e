/*
 * Fills an addLine XML template with a directory number, an optional CSS name, a fixed route
 * partition and alerting names derived from the user, then serializes it. The constructor clones
 * the template, and getMessage applies its setters to that clone in sequence before calling asXML.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Node;

public class Line {
	private static final Logger logger = Logger.getLogger(Line.class);
	private Document document					= null;


	public  Line(
			Document document) {
		this.document = (Document)document.clone();
	}
	
	
	  public String getMessage(UserInfoVO userinfovo){
		   // The pattern is blanked when empty, but the CSS name keeps the template's value when
		   // the user has none.
		   if(CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())){
			   setPattern("");
		   }else{
			   setPattern(userinfovo.getDirectoryNumber());
		   }
		   if(!CCTUtil.isEmptyStr(userinfovo.getLineCss())){
			   setCss(userinfovo.getLineCss());
		   }
		   setRoutePartition();
		   setAlertingName(userinfovo);
		   setAsciiAlertingName(userinfovo);
		   return CCTUtil.RemoveTile(document.asXML());
	   }
	  
	  public  void  setPattern(String pattern){
		   Node node=document.selectSingleNode("//addLine/line/pattern");
		   if(node!=null){
			   node.setText(pattern);
		   }
	   }
	  
	  public  void  setCss(String CSSName){
		   Node node=document.selectSingleNode("//addLine/line/shareLineAppearanceCssName");
		   if(node!=null){
			   node.setText(CSSName);
		   }
	  }
	  
	  /**
	   * Always writes the constant partition "PAR_Base"; nothing from the user is used.
	   */
	  public  void  setRoutePartition(){
		   Node node=document.selectSingleNode("//addLine/line/routePartitionName ");
		   if(node!=null){
			   node.setText("PAR_Base");
		   }
	  }
	  
	  /**
	   * Falls back to the user id only when both names are empty; otherwise "Jane"+"Doe" gives
	   * "Jane Doe", and a single given name is used alone.
	   */
	  public  void  setAlertingName(UserInfoVO userinfovo){
		   Node node=document.selectSingleNode("//addLine/line/alertingName");
		   if(node!=null){
			   if(CCTUtil.isEmptyStr(userinfovo.getFirstName())&&CCTUtil.isEmptyStr(userinfovo.getLastName())){
				   node.setText(userinfovo.getUserId());
			   }else{
			      node.setText(joinNames(userinfovo));
			   }
		   }
	  }
	  
	  public  void  setAsciiAlertingName(UserInfoVO userinfovo){
		   // Same rule as setAlertingName, applied to the ASCII variant of the name.
		   Node node=document.selectSingleNode("//addLine/line/asciiAlertingName");
		   if(node!=null){
			   if(CCTUtil.isEmptyStr(userinfovo.getFirstName())&&CCTUtil.isEmptyStr(userinfovo.getLastName())){
				   node.setText(userinfovo.getUserId());
			   }else{
			      node.setText(joinNames(userinfovo));
			   }
		   }
	  }
	  
	  /**
	   * Through both callers at least one name is non-empty, because they handle the both-empty
	   * case before calling this. Called directly with both names empty, it returns the last name
	   * as it is.
	   */
	  public static String joinNames(UserInfoVO userinfovo){
		   if(CCTUtil.isEmptyStr(userinfovo.getFirstName())){
			   return userinfovo.getLastName();
		   }
		   if(CCTUtil.isEmptyStr(userinfovo.getLastName())){
			   return userinfovo.getFirstName();
		   }
		   return userinfovo.getFirstName()+" "+userinfovo.getLastName();
	  }
}
