/*
 * Holds eight text fields of one user, each behind a plain getter and setter pair with no checks
 * or conversion; reads and writes may come in any order.
 */
package com.talsatec.sbacct.server.optimalBean;

/**
 * One end user row read back from the enduser table. Every field starts as an empty string, so
 * a field the query does not select reads as "".
 */
public class ReadUserBean {
	/**
	 * userid is just another field here; nothing in the bean treats it as a key or keeps it
	 * unique.
	 */
	private String userid="";
	private String telephonenumber="";
	private String department="";
	private String mailid="";
	private String firstName="";
	private String middleName="";
	private String lastName="";
	private String manager="";
	public String getUserid() {
		return userid;
	}
	/**
	 * No check is made, so passing null replaces the empty-string default and later getters return
	 * null; the same holds for every setter below.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getTelephonenumber() {
		return telephonenumber;
	}
	public void setTelephonenumber(String telephonenumber) {
		this.telephonenumber = telephonenumber;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getMailid() {
		return mailid;
	}
	public void setMailid(String mailid) {
		this.mailid = mailid;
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
	public String getManager() {
		return manager;
	}
	public void setManager(String manager) {
		this.manager = manager;
	}
}
