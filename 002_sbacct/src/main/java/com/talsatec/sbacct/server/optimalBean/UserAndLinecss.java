/*
 * Mutable holder of ten string fields, each with a getter and a setter. The setters store whatever
 * they are given, null included, so the starting value only lasts until a setter is called.
 */
package com.talsatec.sbacct.server.optimalBean;

/**
 * One user/line row read back from enduser and its numplan: the user's data, the line pattern
 * and the line CSS name. Every field starts as an empty string.
 */
public class UserAndLinecss {
	/**
	 * Values are kept exactly as set, with no trimming or checking. Nothing ties pattern or
	 * linecss to userid, so a row that is only partly filled keeps the starting value in every
	 * field that was never set.
	 */
	private String userid="";
	private String linecss="";
	private String pattern="";
	private String telephoneNumber="";
	private String department="";
	private String mailid="";
	private String firstName="";
	private String middleName="";
	private String lastName="";
	private String manager="";
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getLinecss() {
		return linecss;
	}
	public void setLinecss(String linecss) {
		this.linecss = linecss;
	}
	public String getPattern() {
		return pattern;
	}
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	public String getTelephoneNumber() {
		return telephoneNumber;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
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
