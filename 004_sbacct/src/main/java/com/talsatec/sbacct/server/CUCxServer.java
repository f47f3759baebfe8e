/*
 * Queues Unity Connection user create or modify jobs on a shared task executor and then runs them.
 * Each public method builds XML bodies for every UserInfoVO, wraps them in a
 * UserAndDeviceprofileInformaction marked as not CUCM, adds it to the executor, then calls
 * executeTask once for the whole list. Connection settings live in static fields set by the
 * constructor, so every instance shares the last values given.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.newframe.Performance_New;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.util.HashMap;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUCxServer {
	
	private static final Log logger = LogFactory.getLog("mainlog");
	
	/**
	 * Static: constructing a second CUCxServer replaces these values for all instances and for any
	 * code reading them statically.
	 */
	public static String cucx_ip;
	
	public static String cucx_port;
	
	public static String cucx_userid;
	
	public static String cucx_password;

	public CUCxServer(String cucx_ip,String cucx_port,String cucx_userid,String cucx_password) {
		CUCxServer.cucx_ip = cucx_ip;
		CUCxServer.cucx_port = cucx_port;
		CUCxServer.cucx_userid = cucx_userid;
		CUCxServer.cucx_password = cucx_password;
	}

	/** The pool bean: fetched once per process by whichever window (Performance_New or frame.Performance) ran a user job first. */
	private static UserTaskExecutor executor() {
		// Performance_New's executor wins whenever it is set; the older frame's executor is used
		// only when that one is null.
		return Performance_New.Executor != null ? Performance_New.Executor : com.talsatec.sbacct.frame.Performance.Executor;
	}
	
	public Boolean doCUCxEndUser(List<UserInfoVO> userInput,final JProgressBar jProgressBar1,final JTextArea jTextArea1,boolean ModifyUser)throws Exception {
		// Credentials are joined as user:password and handed to praperObjectID before any task is
		// queued.
		final String xAuthorization = cucx_userid + ":" + cucx_password;
		UnityConnection.praperObjectID(xAuthorization);
		new HashMap<>();
		try{
			if (userInput != null && userInput.size() > 0) {
				for (int i = 0; i < userInput.size(); i++) {
					UserInfoVO userinfo=userInput.get(i);
					// The ampersand is replaced first so the entities produced for < and > are not
					// escaped again. For example, "A&<B" becomes "A&amp;&lt;B". The directory
					// number is inserted unescaped. A null name or user id throws
					// NullPointerException.
					String result="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
					result+="<User>";
					result+="<FirstName>"+userinfo.getFirstName().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;")+"</FirstName>";
					result+="<LastName>"+userinfo.getLastName().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;")+"</LastName>";
					result+="<Alias>"+userinfo.getUserId().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;")+"</Alias>";
					result+="<DtmfAccessId>"+userinfo.getDirectoryNumber()+"</DtmfAccessId>";
					result+="</User>";
					
					// A second body with only DtmfAccessId is built for every user and stored next
					// to the full body; both go on every task whatever ModifyUser is.
					String modifyresult="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
					modifyresult+="<User>";
					modifyresult+="<DtmfAccessId>"+userinfo.getDirectoryNumber()+"</DtmfAccessId>";
					modifyresult+="</User>";
					
					UserAndDeviceprofileInformaction userAndDeviceprofileAndPhoneInformaction=new UserAndDeviceprofileInformaction();
					userAndDeviceprofileAndPhoneInformaction.setCucxuserInformation(result);
					// The alias is stored with the same escaping as the Alias element, so it
					// matches what appears in the XML body.
					userAndDeviceprofileAndPhoneInformaction.setCucxuserAlias(userinfo.getUserId().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;"));
					userAndDeviceprofileAndPhoneInformaction.setCucxusermodifyInformation(modifyresult);
					userAndDeviceprofileAndPhoneInformaction.setCUCM(false);
					//modify user
					userAndDeviceprofileAndPhoneInformaction.setModifyUser(ModifyUser);
					// Tasks are only queued here; no request runs until executeTask below.
					executor().add(userAndDeviceprofileAndPhoneInformaction);
				}//for
				
			}

			// Runs even when userInput is null or empty, so it still executes whatever tasks the
			// shared executor already holds.
			executor().executeTask();
		} catch (Exception ex) {
			// Only a lost connection is also reported in the text area; other exceptions are
			// logged by message and rethrown without showing anything.
			if (ex instanceof HttpConnectionException) {
				logger.error(" NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned" + "\n");
				throw ex;
			} else {
				logger.error(ex.getMessage());
				throw ex;
			}
		}
		
		// Failures always leave by exception, so the method never returns false.
		return true;
	}
	
/**
 * Differs from doCUCxEndUser: the body holds only Alias and DtmfAccessId, modify is always true,
 * and praperObjectID is not called.
 */
public Boolean ModifyCUCxEndUser(List<UserInfoVO> userInput,final JProgressBar jProgressBar1,final JTextArea jTextArea1)throws Exception {
		
		new HashMap<>();
		try{
			if (userInput != null && userInput.size() > 0) {
				for (int i = 0; i < userInput.size(); i++) {
					
					UserInfoVO userinfo=userInput.get(i);
					
					// Escaping and null behavior match doCUCxEndUser: the user id is escaped
					// ampersand first, and a null user id throws NullPointerException.
					String result="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
					result+="<User>";

					result+="<Alias>"+userinfo.getUserId().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;")+"</Alias>";
					result+="<DtmfAccessId>"+userinfo.getDirectoryNumber()+"</DtmfAccessId>";		

					result+="</User>";
					
					String modifyresult="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
					modifyresult+="<User>";
					modifyresult+="<DtmfAccessId>"+userinfo.getDirectoryNumber()+"</DtmfAccessId>";
					modifyresult+="</User>";
					
					UserAndDeviceprofileInformaction userAndDeviceprofileAndPhoneInformaction=new UserAndDeviceprofileInformaction();
					//modify user information
					userAndDeviceprofileAndPhoneInformaction.setCucxuserInformation(result);
					userAndDeviceprofileAndPhoneInformaction.setCucxuserAlias(userinfo.getUserId().replace("&","&amp;").replace(">","&gt;").replace("<", "&lt;"));
					userAndDeviceprofileAndPhoneInformaction.setCucxusermodifyInformation(modifyresult);
					userAndDeviceprofileAndPhoneInformaction.setModifyUser(true);
					userAndDeviceprofileAndPhoneInformaction.setCUCM(false);
					executor().add(userAndDeviceprofileAndPhoneInformaction);

				}//for
				
			}
			// As in doCUCxEndUser, this runs the executor's queue even for an empty list.
			executor().executeTask();
		} catch (Exception ex) {
			if (ex instanceof HttpConnectionException) {
				logger.error(" NetWork Disconnectioned");
				jTextArea1.append("NetWork Disconnectioned" + "\n");
				throw ex;
			} else {
				logger.error(ex.getMessage());
				throw ex;
			}
		}
		
		return true;
	}
}
