/*
 * Holds four address strings, a user name, a password and a list of PhoneVO entries. It offers a
 * null-safe, field-by-field equality check over every field except the list, and has no CSV
 * persistence of its own.
 */
package com.talsatec.sbacct.frame.vo;

import java.util.List;

/**
 * 
 * 存储 Extension Mobility 的数据
 * 
 *
 */
public class ExtensionMobilityVO {
	
	private String IPAddress1 	=	"";
	private String IPAddress2 	=	"";
	private String IPAddress3 	=	"";
	private String IPAddress4 	=	"";
	
	private String userName 	=	"";
	private String passWord 	=	"";
	
	/**
	 * Starts as null, not as an empty list, so callers must check before iterating; the setter
	 * stores the given list reference as it is.
	 */
	private List<PhoneVO> PhoneVOList 		=	null;
	
	/**
	 * 逐字段比较值是否相等 (不比较 PhoneVOList)
	 */
	public boolean equalsVOValue(ExtensionMobilityVO extensionMobilityVO) {
		
		if(extensionMobilityVO == null){
			return false;
		}
        
        // Two nulls match, a null against a value does not, and otherwise String.equals decides;
        // the phone list never affects the result.
        return (
        		 (this.getIPAddress1() ==null ? extensionMobilityVO.getIPAddress1() == null : (extensionMobilityVO.getIPAddress1() != null && extensionMobilityVO.getIPAddress1().equals(this.getIPAddress1())) ) &&
        		 (this.getIPAddress2() ==null ? extensionMobilityVO.getIPAddress2() == null : (extensionMobilityVO.getIPAddress2() != null && extensionMobilityVO.getIPAddress2().equals(this.getIPAddress2())) ) &&
        		 (this.getIPAddress3() ==null ? extensionMobilityVO.getIPAddress3() == null : (extensionMobilityVO.getIPAddress3() != null && extensionMobilityVO.getIPAddress3().equals(this.getIPAddress3())) ) &&
        		 (this.getIPAddress4() ==null ? extensionMobilityVO.getIPAddress4() == null : (extensionMobilityVO.getIPAddress4() != null && extensionMobilityVO.getIPAddress4().equals(this.getIPAddress4())) ) &&
        		 (this.getUserName() ==null ? extensionMobilityVO.getUserName() == null : (extensionMobilityVO.getUserName() != null && extensionMobilityVO.getUserName().equals(this.getUserName())) ) &&
        		 (this.getPassWord() ==null ? extensionMobilityVO.getPassWord() == null : (extensionMobilityVO.getPassWord() != null && extensionMobilityVO.getPassWord().equals(this.getPassWord())) ) 
        	   );
        
    }

	public String getIPAddress1() {
		return IPAddress1;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without this.
	 */
	public void setIPAddress1(String iPAddress1) {
		IPAddress1 = iPAddress1;
	}

	public String getIPAddress2() {
		return IPAddress2;
	}

	public void setIPAddress2(String iPAddress2) {
		IPAddress2 = iPAddress2;
	}

	public String getIPAddress3() {
		return IPAddress3;
	}

	public void setIPAddress3(String iPAddress3) {
		IPAddress3 = iPAddress3;
	}

	public String getIPAddress4() {
		return IPAddress4;
	}

	public void setIPAddress4(String iPAddress4) {
		IPAddress4 = iPAddress4;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public List<PhoneVO> getPhoneVOList() {
		return PhoneVOList;
	}

	public void setPhoneVOList(List<PhoneVO> Phone) {
		this.PhoneVOList = Phone;
	}
	
	
}
