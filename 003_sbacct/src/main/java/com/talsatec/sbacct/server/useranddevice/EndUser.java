/*
 * Fills an addUser XML template with a user's names, ids, department, manager and telephone number
 * and returns it as text. The constructor clones the Document, and getMessage runs setters on that
 * clone before serializing it. getMessage does not call setDevicepfofile, setDefaultpfofile or
 * setPartiton, so a caller who needs them must call them on the same instance first. Two static
 * helpers format phone strings and do not touch the document.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Node;

public class EndUser {
	private static final Logger logger = Logger.getLogger(EndUser.class);

	private Document document					= null;
	
	public EndUser(
			Document document) {
		this.document = (Document)document.clone();
	}
	
	public String getMessage(UserInfoVO userinfovo){
		// Each of these seven fields is overwritten, with "" when empty, so template placeholder
		// text never reaches the output for them.
		if(CCTUtil.isEmptyStr(userinfovo.getFirstName())){
			setFirstName("");
		}else{
			setFirstName(userinfovo.getFirstName());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getMiddleName())){
			setMiddleName("");
		}else{
			setMiddleName(userinfovo.getMiddleName());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getLastName())){
			setLastName("");
		}else{
			setLastName(userinfovo.getLastName());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getUserId())){
			setUserid("");
		}else{
			setUserid(userinfovo.getUserId());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getMailId())){
			setMailid("");
		}else{
			setMailid(userinfovo.getMailId());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getDepartment())){
			setDepartment("");
		}else{
			setDepartment(userinfovo.getDepartment());
		}
		if(CCTUtil.isEmptyStr(userinfovo.getManageId())){
			setManager("");
		}else{
			setManager(userinfovo.getManageId());
		}
		// Unlike the fields above, the directory number is written as given, with no empty check.
		setTelephoneNumber(userinfovo);
		return CCTUtil.RemoveTile(document.asXML());
	}
	
	 public  void  setFirstName(String firstname){
		   Node node=document.selectSingleNode("//addUser/user/firstName");
		   if(node!=null){
			   node.setText(firstname);
		   }
	   }
	   
	   public  void  setMiddleName(String middle){
		   Node node=document.selectSingleNode("//addUser/user/middleName");
		   if(node!=null){
			   node.setText(middle);
		   }
	   }
	   
	   public  void  setLastName(String newname){
		   Node node=document.selectSingleNode("//addUser/user/lastName");
		   if(node!=null){
			   node.setText(newname);
		   }
	   }
	   
	   public  void  setUserid(String userid){
		   Node node=document.selectSingleNode("//addUser/user/userid");
		   if(node!=null){
			   node.setText(userid);
		   }
	   }
	   
	   public  void  setMailid(String mailid){
		   Node node=document.selectSingleNode("//addUser/user/mailid");
		   if(node!=null){
			   node.setText(mailid);
		   }
	   }
	   
	   public  void  setDepartment(String department){
		   Node node=document.selectSingleNode("//addUser/user/department");
		   if(node!=null){
			   node.setText(department);
		   }
	   }
	   
	   public  void  setManager(String manager){
		   Node node=document.selectSingleNode("//addUser/user/manager");
		   if(node!=null){
			   node.setText(manager);
		   }
	   }
	   
	   public  void setDevicepfofile(String deviceprofile){
		   Node node=document.selectSingleNode("//addUser/user/phoneProfiles/profileName");
		   if(node!=null){
			   node.setText(deviceprofile);
		   }
	   }
	   
	   public  void setDefaultpfofile(String deviceprofile){
		   Node node=document.selectSingleNode("//addUser/user/defaultProfile");
		   if(node!=null){
			   node.setText(deviceprofile);
		   }
	   }
	   
	   @SuppressWarnings("unchecked")
	   public  void setPartiton(String pattern,String partiton){
		   // Proceeds only when primaryExtension exists; both lookups start with // and so search
		   // from the document root.
		   List<Node>nodelist=document.selectNodes("//addUser/user/primaryExtension");
		   if((nodelist!=null)&&(nodelist.size()>0)){
		   Node parentnode=nodelist.get(0);
		   Node node1=parentnode.selectSingleNode("//primaryExtension/pattern");
		   Node node2=parentnode.selectSingleNode("//primaryExtension/routePartitionName");
		   if(node1!=null){
			   node1.setText(pattern);
		   }
		   if(node2!=null){
			   node2.setText(partiton);
		   }
		  }
	   }	
	   public  void setTelephoneNumber(UserInfoVO userinfovo){
		   Node node=document.selectSingleNode("//addUser/user/telephoneNumber");
		   if(node!=null){
			   String phonenum=userinfovo.getDirectoryNumber();
			   node.setText(phonenum);
		   }
	   }	
	   
	   /** Inserts a "-" after every third digit, counted from the right. */
	   public static String formatMask(String mask){
		   if(CCTUtil.isEmptyStr(mask)){return "";}
           int length=mask.length();
           StringBuffer tempbuffer=new StringBuffer();
           int flag=0;
           // Example: for "1234567" the loop walks from the end and adds a dash after '5' and
           // after '2', building "765-432-1". The i>0 test stops a leading dash, so "123456"
           // becomes "123-456", not "-123-456".
           for(int i=length-1;i>=0;i--){
        	   flag++;
        	   char s=mask.charAt(i);
        	   if((flag==3)&&(i>0)){
        		   tempbuffer.append(s);
        		   tempbuffer.append("-");
        		   flag=0;
        	   }else{
        		   tempbuffer.append(s);
        	   }
           }
           // Characters were appended back to front, so reversing restores the original order with
           // the dashes in place.
           tempbuffer.reverse();
           return tempbuffer.toString();
	   }
	   /** Keeps only as many trailing characters of phonenum as xstr has. */
	   public static String formatNumber(String xstr,String phonenum){
		   // An empty xstr yields "" whatever phonenum is; otherwise phonenum must not be null.
		   // Example: xstr "XXXX" with "5551234" gives start index 3 and "1234"; a phonenum no
		   // longer than xstr is returned unchanged.
		   if(CCTUtil.isEmptyStr(xstr)){return "";}
		   int xlength=xstr.length();
		   int phonelength=phonenum.length();
		   if(xlength<phonelength){
			   int startindex=phonelength-xlength;
			   return phonenum.substring(startindex);
		   }
		   return phonenum;
	   }

	/**
	 * Empty entry point; it does nothing.
	 */
	public static void main(String[] args) {
	}

}
