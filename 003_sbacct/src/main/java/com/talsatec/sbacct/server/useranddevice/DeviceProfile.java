/*
 * Fills an addDeviceProfile XML template with one user's data and returns it as a string. The
 * constructor clones the template, and getMessage runs the setters in a fixed order against that
 * clone and then serializes it, so a setter's change reaches the output only if it runs before the
 * asXML call. Every setter does nothing if its target node is absent. The line-level setters also
 * act only when the template has at least one lines/line element.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.Global;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.SystemCenter;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class DeviceProfile {
	private static final Logger logger = Logger.getLogger(DeviceProfile.class);

	/**
	 * Clone owned by this instance; every setter mutates it and getMessage reads it back, so
	 * changes accumulate across calls on the same instance.
	 */
	private Document document					= null;

	public DeviceProfile(
			Document document) {
		// Editing a clone keeps the setters from modifying the Document object the caller passed
		// in.
		this.document = (Document)document.clone();
	}
	
   public String getMessage(UserInfoVO userinfovo){
	  
	   // Name, directory number and user id keep the template's text when empty, while
	   // description, mask, label and display are overwritten with "" so no template text leaks
	   // through.
	   if(!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName())){
		   setName(userinfovo.getDeviceProfileName());
	   }
	   if(CCTUtil.isEmptyStr(userinfovo.getDescription())){
		   setDescription("");
	   }else{
		   setDescription(userinfovo.getDescription());
	   }
	   if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber())){
		   setPattern(userinfovo.getDirectoryNumber(),"PAR_Base");
	   }
	   if(CCTUtil.isEmptyStr(userinfovo.getExternalPhone())){
		   setMask("");
	   }else{
		   setMask(userinfovo.getExternalPhone());
	   }
	   // The monitoring CSS name is always cleared, whatever the user holds.
	   setMonitoringCssName("");
	   if(CCTUtil.isEmptyStr(userinfovo.getLineTextLable())){
		   setLabel("");
		   setASCIILabel("");
	   }else{
		   setLabel(userinfovo.getLineTextLable());
		   setASCIILabel(userinfovo.getLineTextLable());
	   }
	   // Display examples: "Jane" and "Doe" give "Jane Doe"; "Jane" alone gives "Jane " trimmed to
	   // "Jane"; "Doe" alone gives "Doe"; neither gives "".
	   String display="";
	   if(!CCTUtil.isEmptyStr(userinfovo.getFirstName())){
		   display=display+userinfovo.getFirstName()+" ";
	   }
	   if(!CCTUtil.isEmptyStr(userinfovo.getLastName())){
		   display=display+userinfovo.getLastName();
	   }else{
		   display=display.trim();
	   }
	   setDisplay(display);
	   setASCIIDisplay(display);
	   if(!CCTUtil.isEmptyStr(userinfovo.getUserId())){
		   setLoginUserid(userinfovo.getUserId());
		   // setAssociateUser appends rather than overwrites, so calling getMessage twice on one
		   // instance lists the same user twice.
		   setAssociateUser(userinfovo.getUserId());
	   }
		// Serialization happens last; the XML text is passed through CCTUtil.RemoveTile before it
		// is returned.
		return CCTUtil.RemoveTile(document.asXML());
   } 
   
   
   public  void  setName(String newname){
	   Node node=document.selectSingleNode("//addDeviceProfile/deviceProfile/name");
	   if(node!=null){
		   node.setText(newname);
	   }
   }
   public  void  setDescription(String Description){
	   Node node=document.selectSingleNode("//addDeviceProfile/deviceProfile/description");
	   if(node!=null){
		   node.setText(Description);
	   }
   }
	@SuppressWarnings("unchecked")
	public  void  setPattern(String pattern,String partitionname){
		 // Only the first line element is taken as the parent; the lookups below begin with //,
		 // which XPath evaluates from the document root, so each returns the first matching node
		 // in document order.
		 List<Node>  nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node1=nodeparent.selectSingleNode("//line/dirn/pattern");
			 if(node1!=null){
				 node1.setText(pattern);
			 }
			 Node node2=nodeparent.selectSingleNode("//line/dirn/routePartitionName ");
			 if(node2!=null){
				 node2.setText(partitionname);
			 }
		 }
	   }	
	@SuppressWarnings("unchecked")
	public  void  setMask(String mask){
		List<Node>  nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/e164Mask");
			 if(node!=null){
				 node.setText(mask);
			 }
		 }
	   }
	@SuppressWarnings("unchecked")
	public  void  setMonitoringCssName(String monitoringCssName){
		List<Node>  nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/monitoringCssName");
			 if(node!=null){
				 node.setText(monitoringCssName);
			 }
		 }
	   }	
	@SuppressWarnings("unchecked")
	public  void  setLabel(String label){
		 List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/label");
			 if(node!=null){
				 node.setText(label);
			 }
		 }
	}
	
	@SuppressWarnings("unchecked")
	public  void  setASCIILabel(String label){
		 List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/asciiLabel");
			 if(node!=null){
				 node.setText(label);
			 }
		 }
	}
	
	@SuppressWarnings("unchecked")
	public  void  setDisplay(String display){
		 List<Node>nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/display");
			 if(node!=null){
				 node.setText(display);
			 }
		 }
   }	
	
	@SuppressWarnings("unchecked")
	public  void  setASCIIDisplay(String display){
		 List<Node>nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 Node node=nodeparent.selectSingleNode("//line/displayAscii");
			 if(node!=null){
				 node.setText(display);
			 }
		 }
  }
	
	public  void setLoginUserid(String loginUserId){
		Node node=document.selectSingleNode("//addDeviceProfile/deviceProfile/loginUserId");
		if(node!=null){
			   node.setText(loginUserId);
		   }
	}
	
	@SuppressWarnings("unchecked")
	public  void  setAssociateUser(String UserId){
		List<Node>nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		 if((nodelist!=null)&&(nodelist.size()>0)){
			 Node  nodeparent=nodelist.get(0);
			 // Each call adds a new enduser/userId child under associatedEndusers; the matched
			 // node must be an Element for the cast to succeed.
			 Node node=nodeparent.selectSingleNode("//line/associatedEndusers");
			 if(node!=null){
				 Element ss=(Element)(node);
				 Element enduser = ss.addElement( "enduser") ;
				 Element userId = enduser.addElement( "userId") ;
				 userId.setText(UserId);
			 }
		 }
	}
	
	/**
	 * Manual run: builds a sample user with profile name, user id and external phone, reads a
	 * template file and calls getMessage once; the returned XML is not used.
	 */
	public static void main(String []args){
		SystemCenter.initSystem();
		SAXReader      reader       			=   new SAXReader();
		Document       devicedocument			=null;
		UserInfoVO userinfovo=new UserInfoVO();
		userinfovo.setDeviceProfileName("jdoetest");	
		userinfovo.setUserId("jdoe");
		userinfovo.setExternalPhone("2324");
		try{
			// The file name is joined to Global.userdevice_path with a literal backslash; if
			// reading fails, the error is only logged.
			devicedocument			=reader.read(new File(Global.userdevice_path+"\\UDP_7940.xml")); 
		}catch(Exception e){
			   logger.error("read XML .xml error:"+e);
		   }
		new DeviceProfile(devicedocument).getMessage(userinfovo);
	}
}
