/*
 * Plain holder of eleven string fields, each with a getter that returns and a setter that stores
 * the value unchanged, with no checks or conversion.
 */
package com.talsatec.sbacct.frame.vo;

/**
 * A user read from the LDAP directory, one field per directory attribute the program maps.
 */
public class UserVO {
	/**
	 * No field has an initial value, so every getter returns null until its setter has been
	 * called. Code that trims, compares or prints these values must allow for null, unlike
	 * UserAndLinecss, whose fields start as empty strings.
	 */
	private String userId;
	private String logonName;
	private String logonNameBefore2000;
	private String displayName;
	private String firstName;
	private String lastName;
	private String department;
	private String email;
	private String ipPhone;
	private String telephoneNumber;
	private String mobilePhone;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLogonName() {
		return logonName;
	}

	public void setLogonName(String logonName) {
		this.logonName = logonName;
	}

	public String getLogonNameBefore2000() {
		return logonNameBefore2000;
	}

	public void setLogonNameBefore2000(String logonNameBefore2000) {
		this.logonNameBefore2000 = logonNameBefore2000;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIpPhone() {
		return ipPhone;
	}

	public void setIpPhone(String ipPhone) {
		this.ipPhone = ipPhone;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
