/*
 * Carries one user's directory, line and device-profile settings, mostly as strings that default
 * to empty, plus a DeviceProfile object and two update flags. equalsVOValue decides whether two
 * users differ in eight line and profile fields. The static transferUserInfoVO turns a list of
 * these into the older UserInfoVO type and copies all twenty-four fields. UserInformationVO_New
 * writes fourteen of these fields to a CSV file and reads them back, so the other ten do not
 * survive that round trip.
 */
package com.talsatec.sbacct.newframe.vo;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.server.useranddevice.DeviceProfile;

import java.util.ArrayList;
import java.util.List;

public class UserInfoVO_New {

	/**
	 * Unlike the other string fields, pkid starts as null and stays null until it is set.
	 */
	private String pkid;
	private String deviceProfileName="";
	private String description="";
	private String userId="";
	private String directoryNumber="";
	private String externalPhone="";
	private String lineCss="";
	private String lineTextLable="";
	private String deviceProfile="";
	private String department="";
	private String mailId="";
	private String firstName="";
	private String middleName="";
	private String lastName="";
	private String manageId="";	
	
	private String lineuuid="";
	private String phoneTemplate="";
	private String udpname="";
	/**
	 * Starts as null. transferUserInfoVO passes this same reference on to the UserInfoVO instead
	 * of building a new profile.
	 */
	private DeviceProfile deviceProfileInfo;
	/**
	 * Both update flags default to false. transferUserInfoVO carries them across, but
	 * equalsVOValue does not compare them and the CSV file does not store them.
	 */
	private boolean updateline=false;
	private boolean updatedeviceprofile=false;
	private String maxnumcalls="";
	private String busytryger="";
	private String userprofileuuid="";
	
	

	public String getUserprofileuuid() {
		return userprofileuuid;
	}

	public void setUserprofileuuid(String userprofileuuid) {
		this.userprofileuuid = userprofileuuid;
	}

	public String getMaxnumcalls() {
		return maxnumcalls;
	}

	public void setMaxnumcalls(String maxnumcalls) {
		this.maxnumcalls = maxnumcalls;
	}

	public String getBusytryger() {
		return busytryger;
	}

	public void setBusytryger(String busytryger) {
		this.busytryger = busytryger;
	}

	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	public String getUdpname() {
		return udpname;
	}

	public void setUdpname(String udpname) {
		this.udpname = udpname;
	}

	public String getPhoneTemplate() {
		return phoneTemplate;
	}

	public void setPhoneTemplate(String phoneTemplate) {
		this.phoneTemplate = phoneTemplate;
	}

	public boolean isUpdatedeviceprofile() {
		return updatedeviceprofile;
	}

	public void setUpdatedeviceprofile(boolean updatedeviceprofile) {
		this.updatedeviceprofile = updatedeviceprofile;
	}

	public String getLineuuid() {
		return lineuuid;
	}

	public void setLineuuid(String lineuuid) {
		this.lineuuid = lineuuid;
	}

	public boolean isUpdateline() {
		return updateline;
	}

	public void setUpdateline(boolean updateline) {
		this.updateline = updateline;
	}

	/**
	 * Compares the fields that are exported to CSV up to the device profile.
	 */
	public boolean equalsVOValue(UserInfoVO_New userInfoVO){
		// Fields are checked in a fixed order: device profile name, description, user id,
		// directory number, external phone, line CSS, line text label, then device profile. The
		// method returns false at the first mismatch. Department, mail id, the three name fields,
		// manage id, pkid, the uuids and the flags are ignored, so users that differ only in those
		// fields compare equal.
		boolean flag = false;
		if(userInfoVO==null){
			return false;
		}
		// The null checks come first because calling equals on a null field would throw. Two nulls
		// match, but null against an empty string does not. This matters for users read back from
		// CSV, where a short row leaves trailing fields null.
		if(this.getDeviceProfileName()==null){
			if(userInfoVO.getDeviceProfileName()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getDeviceProfileName()==null||
					(!userInfoVO.getDeviceProfileName().equals(this.getDeviceProfileName()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getDescription()==null){
			if(userInfoVO.getDescription()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getDescription()==null||
					(!userInfoVO.getDescription().equals(this.getDescription()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getUserId()==null){
			if(userInfoVO.getUserId()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getUserId()==null||
					(!userInfoVO.getUserId().equals(this.getUserId()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}

		
		if(this.getDirectoryNumber()==null){
			if(userInfoVO.getDirectoryNumber()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getDirectoryNumber()==null||
					(!userInfoVO.getDirectoryNumber().equals(this.getDirectoryNumber()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
	
		if(this.getExternalPhone()==null){
			if(userInfoVO.getExternalPhone()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getExternalPhone()==null||
					(!userInfoVO.getExternalPhone().equals(this.getExternalPhone()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
	
		
		if(this.getLineCss()==null){
			if(userInfoVO.getLineCss()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getLineCss()==null||
					(!userInfoVO.getLineCss().equals(this.getLineCss()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		
		if(this.getLineTextLable()==null){
			if(userInfoVO.getLineTextLable()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getLineTextLable()==null||
					(!userInfoVO.getLineTextLable().equals(this.getLineTextLable()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		if(this.getDeviceProfile()==null){
			if(userInfoVO.getDeviceProfile()!=null){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}else{
			if(userInfoVO.getDeviceProfile()==null||
					(!userInfoVO.getDeviceProfile().equals(this.getDeviceProfile()))){
				flag = false;
				return flag;
			}else{
				flag = true;
			}			
		}
		
		

		// This point is reached only when all eight fields matched, so flag is true here.
		return flag;
	}
	
	
	public String getDeviceProfileName() {
		return deviceProfileName;
	}
	public void setDeviceProfileName(String deviceProfileName) {
		this.deviceProfileName = deviceProfileName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getDirectoryNumber() {
		return directoryNumber;
	}
	public void setDirectoryNumber(String directoryNumber) {
		this.directoryNumber = directoryNumber;
	}
	public String getExternalPhone() {
		return externalPhone;
	}
	public void setExternalPhone(String externalPhone) {
		this.externalPhone = externalPhone;
	}
	public String getLineCss() {
		return lineCss;
	}
	public void setLineCss(String lineCss) {
		this.lineCss = lineCss;
	}
	public String getLineTextLable() {
		return lineTextLable;
	}
	public void setLineTextLable(String lineTextLable) {
		this.lineTextLable = lineTextLable;
	}
	public String getDeviceProfile() {
		return deviceProfile;
	}
	public void setDeviceProfile(String deviceProfile) {
		this.deviceProfile = deviceProfile;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getMailId() {
		return mailId;
	}
	public void setMailId(String mailId) {
		this.mailId = mailId;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getManageId() {
		return manageId;
	}
	public void setManageId(String manageId) {
		this.manageId = manageId;
	}

	public DeviceProfile getDeviceProfileInfo() {
		return deviceProfileInfo;
	}

	public void setDeviceProfileInfo(DeviceProfile deviceProfileInfo) {
		this.deviceProfileInfo = deviceProfileInfo;
	}
	
	/**
	 * Returns a new list with one UserInfoVO per input element, in the same order. A null or empty
	 * input gives an empty list, never null. A null element in the list throws
	 * NullPointerException at its first getter call.
	 */
	public static List<UserInfoVO> transferUserInfoVO(List<UserInfoVO_New> tempUserInfoVO){
		List<UserInfoVO> transferToNewUserInfoVO = new ArrayList<UserInfoVO>();
		// Both branches return the same list, so the size check only decides whether the loop
		// runs.
		if(tempUserInfoVO != null && tempUserInfoVO.size() > 0)
		{
			for (int i = 0; i < tempUserInfoVO.size(); i++) {
				UserInfoVO userInfoVO= new UserInfoVO();
				UserInfoVO_New userInfoVO_New = tempUserInfoVO.get(i);
				// Copies every field of this class one to one. A field added to UserInfoVO_New has
				// to be copied here too, or it is lost in the conversion.
				userInfoVO.setPkid(userInfoVO_New.getPkid());
				userInfoVO.setDeviceProfileName(userInfoVO_New.getDeviceProfileName());
				userInfoVO.setDescription(userInfoVO_New.getDescription());
				userInfoVO.setUserId(userInfoVO_New.getUserId());
				userInfoVO.setDirectoryNumber(userInfoVO_New.getDirectoryNumber());
				userInfoVO.setExternalPhone(userInfoVO_New.getExternalPhone());
				userInfoVO.setLineCss(userInfoVO_New.getLineCss());
				userInfoVO.setLineTextLable(userInfoVO_New.getLineTextLable());
				userInfoVO.setDeviceProfile(userInfoVO_New.getDeviceProfile());
				userInfoVO.setDepartment(userInfoVO_New.getDepartment());
				userInfoVO.setMailId(userInfoVO_New.getMailId());
				userInfoVO.setFirstName(userInfoVO_New.getFirstName());
				userInfoVO.setMiddleName(userInfoVO_New.getMiddleName());
				userInfoVO.setLastName(userInfoVO_New.getLastName());
				userInfoVO.setManageId(userInfoVO_New.getManageId());
				userInfoVO.setLineuuid(userInfoVO_New.getLineuuid());
				userInfoVO.setPhoneTemplate(userInfoVO_New.getPhoneTemplate());
				userInfoVO.setUdpname(userInfoVO_New.getUdpname());
				// The DeviceProfile is handed over by reference, not rebuilt.
				userInfoVO.setDeviceProfileInfo(userInfoVO_New.getDeviceProfileInfo());
				userInfoVO.setUpdateline(userInfoVO_New.isUpdateline());
				userInfoVO.setUpdatedeviceprofile(userInfoVO_New.isUpdatedeviceprofile());
				userInfoVO.setMaxnumcalls(userInfoVO_New.getMaxnumcalls());
				userInfoVO.setBusytryger(userInfoVO_New.getBusytryger());
				userInfoVO.setUserprofileuuid(userInfoVO_New.getUserprofileuuid());
				transferToNewUserInfoVO.add(userInfoVO);
			}	
			return transferToNewUserInfoVO;
		}	
	   return transferToNewUserInfoVO;
      }

}
