package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.Performance;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.CCTUtil;
import com.talsatec.sbacct.utils.HttpConnectionException;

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
    public void run()
    {
        String response = "";
        try
        {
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
                    String authorization = CUCxServer.cucx_userid + ":" + CUCxServer.cucx_password;
                    String objectid = UnityConnection.getObjectIDByAlias(information.getCucxuserAlias());
                    if (!CCTUtil.isEmptyStr(objectid))
                    {
                        UnityConnection.modify(authorization, information.getCucxusermodifyInformation(),
                                objectid);
                    }
                    else
                    {
                        Performance.notfounduser++;
                    }
                }
                else
                {
                    String authorization = CUCxServer.cucx_userid + ":" + CUCxServer.cucx_password;
                    String objectid = UnityConnection.getObjectIDByAlias(information.getCucxuserAlias());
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
                logger.debug("update Unity " + Performance.hashtable.get("processnum"));
            }
        }
        catch (HttpConnectionException e)
        {
            logger.error(" NetWork Disconnectioned");
        }
        finally
        {
            Integer processnum = ((Integer) Performance.hashtable.get("processnum"));
            Performance.hashtable.put("processnum", ++processnum);
            Performance.processvalue = Performance.processvalue + Performance.step;
        }
    }
}
