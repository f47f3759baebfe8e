/*
 * Plain holder for one single-number-reach entry: a user, the primary extension, a remote profile
 * name, and the remote destination, destination and timer values, all kept as text with no checks
 * or defaults.
 */
package com.talsatec.sbacct.newframe.vo;

public class SingleNumberVO_New {

	/**
	 * user id
	 */
	private String userId;
	
	/**
	 * primary extension
	 */
	private String primaryExtension;
	
	/**
	 * remote profile name
	 */
	private String remoteProfileName;
	
	/**
	 * Remote Destination(New)：CDP_rd
	 */
	private String RemoteDestination;
	
	/**
	 * Destination(Update) ：CDP_rd
	 */
	private String Destination;
	
	/**
	 * Timer(New) ：CDP_rd (option)
	 */
	private String Timer;

	
	/**
	 * All six fields start as null, and these accessors store and return values as given, without
	 * trimming or checking them.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPrimaryExtension() {
		return primaryExtension;
	}

	public void setPrimaryExtension(String primaryExtension) {
		this.primaryExtension = primaryExtension;
	}
	

	public String getRemoteProfileName() {
		return remoteProfileName;
	}

	public void setRemoteProfileName(String remoteProfileName) {
		this.remoteProfileName = remoteProfileName;
	}

	/**
	 * 
	 * @return RemoteDestination
	 */
	public String getRemoteDestination() {
		return RemoteDestination;
	}

	public void setRemoteDestination(String remoteDestination) {
		RemoteDestination = remoteDestination;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		Destination = destination;
	}


	/**
	 * The timer is held as text and is not parsed into a number here.
	 */
	public String getTimer() {
		return Timer;
	}

	public void setTimer(String timer) {
		Timer = timer;
	}


	
	
}
