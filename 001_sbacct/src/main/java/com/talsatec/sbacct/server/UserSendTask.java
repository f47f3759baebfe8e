/*
 * Runs one queued user task on its own thread: it sends the task's prepared requests either as AXL
 * messages or to Unity Connection, then counts the task as done in the shared progress table.
 * progress() picks which window's table to use. The count is updated under a class-wide lock so
 * tasks running at the same time do not lose increments.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.Performance;
import com.talsatec.sbacct.newframe.Performance_New;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserSendTask extends Thread
{

    private static final Log      logger      = LogFactory.getLog("mainlog");
    private UserAndDeviceprofileInformaction information;
    public UserSendTask(UserAndDeviceprofileInformaction information)
    {
        this.information = information;
    }
    /** The progress table of the window that started the job: Performance_New's, unless frame.Performance (which clears it) did. */
    static Hashtable progress()
    {
        return Performance_New.hashtable != null ? Performance_New.hashtable : Performance.hashtable;
    }
    public void run()
    {
        String response = "";
        try
        {
           // The AXL messages go out in a fixed order, line first; an update sends the same
           // sequence as a create but without getUserInformation.
           if (information.isCUCM())
            {
                if (information.isModifyUser())
                {
                    SendAxlMessage.sendmessage(information.getLineInformation());
                    SendAxlMessage.sendmessage(information.getDeviceprofileInformation());
                    SendAxlMessage.sendmessage(information.getUserProfilesInformation());
                    SendAxlMessage.sendmessage(information.getUserExtensionInformation());
                }
                else
                {
                    SendAxlMessage.sendmessage(information.getLineInformation());
                    SendAxlMessage.sendmessage(information.getUserInformation());
                    SendAxlMessage.sendmessage(information.getDeviceprofileInformation());
                    SendAxlMessage.sendmessage(information.getUserProfilesInformation());
                    SendAxlMessage.sendmessage(information.getUserExtensionInformation());
                }
            }
            else
            {
                if (information.isModifyUser())
                {
                    // The credentials come from the static fields that CUCxServer's constructor
                    // last set.
                    String authorization = CUCxServer.cucx_userid + ":" + CUCxServer.cucx_password;
                    String objectid = UnityConnection.getObjectIDByAlias(information.getCucxuserAlias());
                    // In update-only mode a user whose alias is not found is not created; it is
                    // counted as not found instead.
                    if (!CCTUtil.isEmptyStr(objectid))
                    {
                        UnityConnection.modify(authorization, information.getCucxusermodifyInformation(),
                                objectid);
                    }
                    else
                    {
                        synchronized (UserSendTask.class)
                        {
                            // The count goes to whichever window owns the job, matching the choice
                            // made in progress(); the shared lock keeps concurrent increments from
                            // being lost.
                            if (Performance_New.hashtable != null) Performance_New.notfoundCUCxuser++; else Performance.notfounduser++;
                        }
                    }
                }
                else
                {
                    String authorization = CUCxServer.cucx_userid + ":" + CUCxServer.cucx_password;
                    String objectid = UnityConnection.getObjectIDByAlias(information.getCucxuserAlias());
                    // Create mode works as create-or-update: an unknown alias is created with the
                    // full body, and a known one gets only its DTMF access id updated.
                    if (CCTUtil.isEmptyStr(objectid))
                    {
                        UnityConnection.Create(authorization, information.getCucxuserInformation());
                    }
                    else
                    {
                        UnityConnection.modify(authorization, information.getCucxusermodifyInformation(),
                                objectid);
                    }
                }
                logger.debug("update Unity " + progress().get("processnum"));
            }
        }
        catch (HttpConnectionException e)
        {
            // Only network failures are caught here. Other exceptions leave run, but the finally
            // block still counts the task, so progress advances whether or not the request
            // succeeded.
            logger.error(" NetWork Disconnectioned");
        }
        finally
        {
            synchronized (UserSendTask.class) // the pool runs several tasks at once: count each one
            {
                // The read, increment and store of the boxed count, and the processvalue step,
                // must all stay inside the lock. For example, with processnum at 4, two tasks
                // would otherwise both write 5.
                Integer processnum = ((Integer) progress().get("processnum"));
                progress().put("processnum", ++processnum);
                Performance.processvalue = Performance.processvalue + Performance.step;
            }
        }
    }
}
