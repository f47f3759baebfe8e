/*
 * Fills an addDeviceProfile XML template with one user's details and returns it as a string. The
 * constructor keeps the clone of the given template, and every setter edits that clone by XPath.
 * getMessage calls the setters in a fixed order from a UserInfoVO, then serializes the clone and
 * passes the text through CCTUtil.RemoveTile. The two getters read template values and fall back
 * to fixed strings when the element is absent.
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

public class DeviceProfile
{
	
	// 日志实例
	private static final Logger logger = Logger.getLogger(DeviceProfile.class);
	
	/**
	 * Template that every setter modifies in place; getMessage serializes whatever state it holds
	 * at that moment.
	 */
	private Document document = null;
	
	public DeviceProfile(Document document)
	{
		// Setters edit the object returned by clone(), not the passed document instance.
		this.document = (Document)document.clone();
	}
	
	/**
	 * An empty name, directory number or user id leaves the template's text alone, while an empty
	 * description, mask or label blanks the element by writing "".
	 */
	public String getMessage(UserInfoVO userinfovo)
	{       
		if (!CCTUtil.isEmptyStr(userinfovo.getDeviceProfileName()))
			setName(userinfovo.getDeviceProfileName());
		
		 if(CCTUtil.isEmptyStr(userinfovo.getDescription()))
			 setDescription("");
		 else
			 setDescription(userinfovo.getDescription());
		
		 if(!CCTUtil.isEmptyStr(userinfovo.getDirectoryNumber()))
			 setPattern(userinfovo.getDirectoryNumber(),"PAR_Base");
		 
		 if(CCTUtil.isEmptyStr(userinfovo.getExternalPhone()))
			 setMask("");
		 else
		     setMask(userinfovo.getExternalPhone());
		 
		 setMonitoringCssName("");
		 
		 if(CCTUtil.isEmptyStr(userinfovo.getLineTextLable())){
			 setLabel("");
			 setASCIILabel("");
		 }
		 else{
		     setLabel(userinfovo.getLineTextLable());
		     setASCIILabel(userinfovo.getLineTextLable());
		 }
		 // Builds the display name: "Ann" and "Lee" give "Ann Lee"; only "Ann" gives "Ann "
		 // trimmed to "Ann"; only "Lee" gives "Lee"; neither gives "".
		 String display="";
		 if(!CCTUtil.isEmptyStr(userinfovo.getFirstName()))
		     display+=userinfovo.getFirstName()+" ";
		 if(!CCTUtil.isEmptyStr(userinfovo.getLastName()))
		     display+=userinfovo.getLastName();
		 else
			display = display.trim();
		 setDisplay(display); 
		 setASCIIDisplay(display);
		 
		 // One user id fills both the profile's login user and an appended line end user.
		 if(!CCTUtil.isEmptyStr(userinfovo.getUserId())){
		     setLoginUserid(userinfovo.getUserId());
		     setAssociateUser(userinfovo.getUserId());
		 }
		// Returns the filled clone as XML text after CCTUtil.RemoveTile.
		return CCTUtil.RemoveTile(document.asXML());
	}

	
		
	public void setName(String newname)
	{
		Node node = document.selectSingleNode("//addDeviceProfile/deviceProfile/name");
		if(node != null)
		{
			node.setText(newname);
		}
	}
	
	public void setDescription(String Description)
	{
		Node node = document.selectSingleNode("//addDeviceProfile/deviceProfile/description");
		if(node != null)
		{
			node.setText(Description);
		}
	}
		
	/**
	 * Writes the pattern and partition name (getMessage passes "PAR_Base") with no null check, so
	 * the template must contain both elements.
	 */
	public void setPattern(String pattern,String partitionname)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			// Only the first line is chosen; the inner paths start with //, so they resolve from
			// the document root and hit the first match in document order.
			Node nodeparent=nodelist.get(0);
		    Node node1 = nodeparent.selectSingleNode("//line/dirn/pattern");
		    node1.setText(pattern);
		    Node node2 = nodeparent.selectSingleNode("//line/dirn/routePartitionName ");
		    node2.setText(partitionname);
		}
	}
	
	public void setMask(String mask)
	{
		// Same first-line lookup as setPattern, but a missing e164Mask is skipped silently, as in
		// the other line setters.
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node = nodeparent.selectSingleNode("//line/e164Mask");
			if(node != null)
			{
			     node.setText(mask);
			}
		}
	}
		
	public void setMonitoringCssName(String monitoringCssName)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node = nodeparent.selectSingleNode("//line/monitoringCssName");
			if(node != null)
			{
			     node.setText(monitoringCssName);
			}
		}
	}
	
	public void setLabel(String label)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node =  nodeparent.selectSingleNode("//line/label");
			if(node != null)
			{
			     node.setText(label);
			}
		}
	}
	
	public void setASCIILabel(String label)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node = nodeparent.selectSingleNode("//line/asciiLabel");
			if(node != null)
			{
			     node.setText(label);
			}
		}
	}

	public void setDisplay(String display)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node = nodeparent.selectSingleNode("//line/display");
			if(node != null)
			{
			     node.setText(display);
			}
		}
	}
	
	public void setASCIIDisplay(String display)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node = nodeparent.selectSingleNode("//line/displayAscii");
			if(node != null)
			{
			     node.setText(display);
			}
		}
	}
	
	public void setLoginUserid(String loginUserId)
	{
		Node node = document.selectSingleNode("//addDeviceProfile/deviceProfile/loginUserId");
		if(node != null)
		{	
			node.setText(loginUserId);
		}
	}
	
	/**
	 * Appends a new enduser/userId element on each call rather than replacing one, so calling it
	 * twice yields two entries; the associatedEndusers element must exist in the template.
	 */
	public void setAssociateUser(String UserId)
	{
		List<Node> nodelist=document.selectNodes("//addDeviceProfile/deviceProfile/lines/line");
		if(nodelist != null&&nodelist.size()>0)
		{
			Node nodeparent=nodelist.get(0);
			Node node =  nodeparent.selectSingleNode("//line/associatedEndusers");
			Element associatedEndusers=(Element)node;
			Element enduser=associatedEndusers.addElement("enduser");
			Element userId=enduser.addElement("userId"); 
			userId.setText(UserId);
		}
	}
	/**
	 * Returns the template's phoneTemplateName text, which may be "" if the element is empty; the
	 * fixed default applies only when the element is absent.
	 */
	public String getPhoneTemplateName()
	{
	    Node node = document.selectSingleNode("//addDeviceProfile/deviceProfile/phoneTemplateName");
	    if(node != null)
		{
	        return node.getText();
	    }
	    return "Standard 6921 SCCP";
	}
	
	/**
	 * Reads the product element with the same absent-only fallback as getPhoneTemplateName.
	 */
	public String getUdpName()
	{
	    Node node = document.selectSingleNode("//addDeviceProfile/deviceProfile/product");
	    if(node != null)
		{
	        return node.getText();
	    }
	    return "Cisco 6921";  
	}
		
	/**
	 * Manual test against the UDP_7940 template.
	 */
	public static void main(String[] args)
	{
		// System initialization runs first so that Global.userdevice_path is available when the
		// template path is built.
		SystemCenter.initSystem();
		SAXReader reader = new SAXReader();
		Document devicedocument = null;
		
		UserInfoVO userinfovo = new UserInfoVO();
		
		userinfovo.setDeviceProfileName("demotest");
		userinfovo.setUserId("demo");
		userinfovo.setExternalPhone("2324");
		try
		{
			// The path is joined with a backslash separator.
			devicedocument = reader.read(new File(Global.userdevice_path+"\\UDP_7940.xml"));
		}catch (Exception e)
		{
			// A failed read is logged and main ends without building a profile.
			logger.error("read XML .xml error:" + e);
			return;
		}
		// The returned XML is discarded, so this run only exercises the setters.
		new DeviceProfile(devicedocument).getMessage(userinfovo);
	}
}
