/*
 * Fills an end-user XML message from a template. The constructor keeps a clone of the given
 * document, and each setter writes one value into a fixed addUser/user path of that clone.
 * getMessage copies the name, id, mail, department, manager and telephone fields of a UserInfoVO
 * into the clone, then serializes it through CCTUtil.RemoveTile. The setters skip paths the
 * template lacks, but addUserProfileNode needs the user element. State lives in the clone, so
 * later calls overwrite earlier text. formatMask and formatNumber are static and touch no
 * document.
 */
package com.talsatec.sbacct.server.useranddevice;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.utils.CCTUtil;

import java.io.File;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class EndUser {
	private static final Log logger = LogFactory.getLog("mainlog");
	private Document document=null;
	public EndUser(Document document){
		// The class works on the clone, not on the passed document, so edits made here are applied
		// to the copy rather than the caller's template.
		this.document=(Document)document.clone();		
	}
	
	public String getMessage(UserInfoVO userinfovo){
        // When CCTUtil.isEmptyStr reports a field empty, "" is written instead of skipping it, so
        // the template's text in that element is cleared rather than carried into the message.
        if(CCTUtil.isEmptyStr(userinfovo.getFirstName())){
        	this.setFirstName("");
        }else{
        	this.setFirstName(userinfovo.getFirstName());
        }
        if(CCTUtil.isEmptyStr(userinfovo.getMiddleName())){
        	this.setMiddleName("");
        }else{
            this.setMiddleName(userinfovo.getMiddleName());
        }
        
        if(CCTUtil.isEmptyStr(userinfovo.getLastName())){
        	this.setLastName("");
        }else{
        	this.setLastName(userinfovo.getLastName());
        }
        if(CCTUtil.isEmptyStr(userinfovo.getUserId())){
        	this.setUserid("");
        }else{
        	this.setUserid(userinfovo.getUserId());
        }
        if(CCTUtil.isEmptyStr(userinfovo.getMailId())){
        	this.setMailid("");
        }else {
        	this.setMailid(userinfovo.getMailId());
        }
        if(CCTUtil.isEmptyStr(userinfovo.getDepartment())){
        	this.setDepartment("");
        }else{
        	this.setDepartment(userinfovo.getDepartment());
        }
        if(CCTUtil.isEmptyStr(userinfovo.getManageId())){
        	this.setManager("");
        }else{
        	this.setManager(userinfovo.getManageId());
        }
        
        // The directory number is written as returned, without the empty check used for the fields
        // above.
        setTelephoneNumber(userinfovo);
        
		return CCTUtil.RemoveTile(document.asXML());
	}
	public void setFirstName(String firstname){
		Node node=document.selectSingleNode("//addUser/user/firstName");
		if(node!=null){
			node.setText(firstname);
		}
	}
	public void setMiddleName(String middle){
		Node node=document.selectSingleNode("//addUser/user/middleName");
		if(node!=null){
			node.setText(middle);
		}		
	}
	public void setLastName(String newname){
		Node node=document.selectSingleNode("//addUser/user/lastName");
		if(node!=null){
			node.setText(newname);
		}
	}
	
	public void setUserid(String userid){
		Node node=document.selectSingleNode("//addUser/user/userid");
		if(node!=null){
			node.setText(userid);
		}
	}
	public void setMailid(String mailid){
		Node node=document.selectSingleNode("//addUser/user/mailid");
		if(node!=null){
			node.setText(mailid);
		}
	}
	public void setDepartment(String department){
		Node node=document.selectSingleNode("//addUser/user/department");
		if(node!=null){
			node.setText(department);
		}		
	}
	public void setManager(String manager) {
		Node node=document.selectSingleNode("//addUser/user/manager");
		if(node!=null){
			node.setText(manager);
		}
	}

	public void setDevicepfofile(String deviceprofile) {
		Node node=document.selectSingleNode("//addUser/user/phoneProfiles/profileName");
		if(node!=null){
			node.setText(deviceprofile);
		}
		
	}
	public void setDefaultpfofile(String deviceprofile){
		Node node=document.selectSingleNode("//addUser/user/defaultProfile");
		if(node!=null){
			node.setText(deviceprofile);
		}		
	}
	public void addUserProfileNode(String userprofilename){
		// The cast has no null check, so a template with no addUser/user element makes element.add
		// throw NullPointerException.
		Element element=(Element)document.selectSingleNode("//addUser/user");
		Element userProfileElement=DocumentHelper.createElement("userProfile");
		userProfileElement.setText(userprofilename);
		// Each call appends another userProfile element, and nothing removes or replaces earlier
		// ones.
		element.add(userProfileElement);
	}
	
	public void setPartiton(String pattern,String partiton){
		List<Node> nodelist=document.selectNodes("//addUser/user/primaryExtension");
		if(nodelist!=null&&nodelist.size()>0){
		  Node nodeparent=nodelist.get(0);
		   Node node1=nodeparent.selectSingleNode("//primaryExtension/pattern");
		  Node node2=nodeparent.selectSingleNode("//primaryExtension/routePartitionName");
		  if(node1!=null){
			  node1.setText(pattern);
		  }
		  if(node2!=null){
			  node2.setText(partiton);
		  }
		}
	}
	public void setTelephoneNumber(UserInfoVO userinfovo){
		Node node=document.selectSingleNode("//addUser/user/telephoneNumber");
		if(node!=null){
			String phonenum=userinfovo.getDirectoryNumber();
			node.setText(phonenum);
		}		
	}
	/**
	 * 从右往左每三位插入一个"-"
	 */
	public static String formatMask(String mask){
		if(CCTUtil.isEmptyStr(mask))
			return "";
		int length=mask.length();
		StringBuffer tempbuffer=new StringBuffer();
		char s;
		int flag=0;
		// The loop walks right to left, counting characters. After every third one it appends a
		// "-", and the final reverse puts that dash in front of the group. For "1234567" the
		// buffer becomes "765-432-1" and the result is "1-234-567".
		for(int i=length-1;i>=0;i--){
            flag++;
            s=mask.charAt(i);
            // The i>0 test keeps a dash off the front when the length is a multiple of three, so
            // "123456" gives "123-456", not "-123-456".
            if(flag==3&&i>0){
                tempbuffer.append(s);
                tempbuffer.append("-");
                flag=0;
		     }else{
		    	 tempbuffer.append(s);
		     }
		}
		tempbuffer.reverse();
		return tempbuffer.toString();
	}
	/**
	 * 取phonenum末尾与xstr等长的部分，xstr为空时返回空串
	 * @param xstr
	 * @param phonenum
	 * @return
	 */
	public static String formatNumber(String xstr,String phonenum){
		if(CCTUtil.isEmptyStr(xstr))
			return "";
		int xlength=xstr.length();
		int phonelength=phonenum.length();
		// For xstr "XXXX" and phonenum "85551234", startindex is 4 and the result is "1234". When
		// xstr is as long as phonenum or longer, the whole phonenum is returned.
		if(xlength<phonelength){
			int startindex=phonelength-xlength;
			return phonenum.substring(startindex);
		}
		else{
			return phonenum;
		}
	}
	public String getMessagetest(){
		return CCTUtil.RemoveTile(document.asXML());
	}
    public static void main(String[] args) {
		SAXReader reader=new SAXReader();
		Document userdocument=null;
		try {
			// Both kinds of external entity are turned off so the parser does not resolve entity
			// references to outside files while reading the template.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			userdocument=  reader.read(new File("template/enduser"+File.separator+"endUser.xml"));
			EndUser test=new EndUser(userdocument);
			test.addUserProfileNode("1222");
		} catch (Exception e) {
			logger.info("read XML endUser.xml error:"+e);
			e.printStackTrace();
		}
    	
    }
}
