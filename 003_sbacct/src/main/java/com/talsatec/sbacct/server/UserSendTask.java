/*
 * Runs one provisioning job on its own thread. When information.isCUCM() is true, it sends a fixed
 * sequence of AXL messages through SendAxlMessage, taken from the information object. Otherwise it
 * looks up the user's alias through UnityConnection and then creates or modifies that user.
 * Whatever the outcome, the finally block advances the shared progress counters in Performance, so
 * each task counts once. An HttpConnectionException is logged and ends the run.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.Performance;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;

import org.apache.log4j.Logger;

public class UserSendTask extends Thread{
	
	private static final Logger logger = Logger.getLogger(UserSendTask.class);
	
	private UserAndDeviceprofileInformaction information;
	
	public UserSendTask(UserAndDeviceprofileInformaction information)
	{
		this.information = information;
	}
	
	public void run() {
		String response = "";
		try
		{
			
			// The modify path sends four messages and skips the user message. The create path
			// sends five, with the user message second, in the numbered order.
			if (information.isCUCM()) {
				if (information.isModifyUser()) {
					
					// 1 update line
					SendAxlMessage.sendmessage(information.getLineInformation());
					// 2 update deviceprofile
					SendAxlMessage.sendmessage(information
							.getDeviceprofileInformation());
					// 3 update userprofile
					SendAxlMessage.sendmessage(information
							.getUserProfilesInformation());

					// 4 update cti
					SendAxlMessage.sendmessage(information
							.getUserExtensionInformation());

					
					
				} else {
					// 1 create line
					SendAxlMessage.sendmessage(information.getLineInformation());
					// 2 create user
					SendAxlMessage.sendmessage(information.getUserInformation());
					// 3 create deviceprofile
					SendAxlMessage.sendmessage(information
							.getDeviceprofileInformation());
					// 4create userprofile
					SendAxlMessage.sendmessage(information
							.getUserProfilesInformation());

					// 5 create cti
					SendAxlMessage.sendmessage(information
							.getUserExtensionInformation());

					
				}
			}
			else
			{
					// cucx
					if(information.isModifyUser())
					{
						// Credentials are joined as userid:password and passed to each
						// UnityConnection call below.
						String serviceinfo = CUCxServer.cucx_userid+":"+CUCxServer.cucx_password;

						String objectid = UnityConnection.search(serviceinfo, information.getCucxuserAlias());
						
						// Modify only changes a user that already exists; if the alias search
						// returns an empty id, nothing is sent and Performance.notfounduser is
						// counted.
						if(!CCTUtil.isEmptyStr(objectid))
							UnityConnection.modify(serviceinfo, information.getCucxusermodifyInformation(), objectid);
						else
						{
							Performance.notfounduser++;
						}
							
					}
					else
					{
			        
						String serviceinfo = CUCxServer.cucx_userid+":"+CUCxServer.cucx_password;

						String objectid = UnityConnection.search(serviceinfo, information.getCucxuserAlias());
						
						// Create acts as an upsert: an empty search result leads to Create, and a
						// found objectid leads to modify instead.
						if(CCTUtil.isEmptyStr(objectid))
							UnityConnection.Create(serviceinfo, information.getCucxuserInformation());
						else
							UnityConnection.modify(serviceinfo, information.getCucxusermodifyInformation(), objectid);

					}
					
				// This logs the processnum value before the finally block increments it.
				logger.debug("update Unity "+Performance.hashtable.get("processnum"));
			}
		}
		catch(HttpConnectionException e)
		{
			logger.error("NetWork Disconnectioned");
			
			// The finally block still runs after this return, so a failed task still counts toward
			// progress.
			return;
		}
		finally
		{
			// Requires "processnum" to already hold an Integer; for example, 4 is stored back as
			// 5.
			Integer processnum = (Integer)Performance.hashtable.get("processnum")+1;
			Performance.hashtable.put("processnum", processnum);
			
			// Each finished task adds one step to the overall progress value.
			Performance.processvalue  = Performance.processvalue+Performance.step;
		}
		
	}

	
}
