/*
 * Turns a list of UserInfoVO records into Unity Connection user tasks and hands them to the shared
 * Performance.Executor queue. The constructor stores the server address and credentials in static
 * fields, so every instance shares the last values set, and UserSendTask reads them when it talks
 * to the server. For each record, the two methods build two small XML bodies, one with alias and
 * DTMF access id for creating a user and one with only the access id for updating. They wrap both
 * in a task, queue it, and run the queue once after all records are added.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.frame.Performance;
import com.talsatec.sbacct.frame.vo.UserInfoVO;
import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;
import com.talsatec.sbacct.utils.HttpConnectionException;

import java.util.HashMap;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUCxServer
{

    private static final Log  logger        = LogFactory.getLog("mainlog");      //log 
    public static String      cucx_ip;
    public static String      cucx_port;
    public static String      cucx_userid;
    public static String      cucx_password;
    /**
     * Assigns static fields, not instance state, so constructing a second CUCxServer replaces the
     * credentials for every task still waiting to run.
     */
    public CUCxServer(String cucx_ip, String cucx_port, String cucx_userid, String cucx_password)
    {

        CUCxServer.cucx_ip = cucx_ip;
        CUCxServer.cucx_port = cucx_port;
        CUCxServer.cucx_userid = cucx_userid;
        CUCxServer.cucx_password = cucx_password;
    }
    /**
     * 
     * Description:  Comment ：用户添加   
     * @func Name: CUCxServer.doCUCxEndUser 
     * @param list
     * @param jProgressBar1
     * @param jTextArea1
     * @param ismodify
     * @return
     * @throws Exception Boolean
     */
    @SuppressWarnings("unchecked") 
    public  Boolean doCUCxEndUser(List<UserInfoVO> list,JProgressBar jProgressBar1,JTextArea jTextArea1,boolean ismodify) throws Exception
    {

        // The "user:password" pair is passed to UnityConnection before any task is queued; the
        // tasks later rebuild the same string from the static fields.
        String authorization = cucx_userid + ":" + cucx_password; 
        UnityConnection.praperObjectID(authorization);
        UserAndDeviceprofileInformaction information = null;
        HashMap processinfo = new HashMap();
        try
        {
            // A null or empty list queues nothing, but executeTask below still runs and the method
            // still returns true.
            if(list != null && list.size() > 0){
                for (int i = 0; i < list.size(); i++)
                {
                    UserInfoVO vo = list.get(i);
                    /**用户与设备profile信息*/
                    String addInformation = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
                    addInformation += "<User>";
                    // The ampersand is escaped first so the entities added by the later
                    // replacements are not escaped again; for example "a<b&c" becomes "a<b&amp;c"
                    // and then "a&lt;b&amp;c".
                    addInformation += "<Alias>" + vo.getUserId().replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;") + "</Alias>";
                    addInformation += "<DtmfAccessId>" + vo.getDirectoryNumber() + "</DtmfAccessId>";
                    addInformation += "</User>";
                     
                    // The update body has no Alias: the task looks the user up by alias and sends
                    // only the access id to that user.
                    String modifyInformation = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
                    modifyInformation += "<User>";
                    modifyInformation += "<DtmfAccessId>" + vo.getDirectoryNumber() + "</DtmfAccessId>";
                    modifyInformation += "</User>";
                    information = new UserAndDeviceprofileInformaction();
                    information.setCucxuserInformation(addInformation);
                    information.setCucxuserAlias(vo.getUserId().replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;"));
                    information.setCucxusermodifyInformation(modifyInformation);
                    // false sends the task down the Unity Connection branch of UserSendTask
                    // instead of the AXL branch; ismodify then chooses between create-or-update
                    // and update-only.
                    information.setCUCM(false);
                    information.setModifyUser(ismodify);
                    Performance.Executor.add(information);
                }
            }
            // Runs after the loop, so every record is queued before the tasks start.
            Performance.Executor.executeTask();
        }
        catch (Exception e)
        {
            // A connection failure is also shown in the text area. Every exception, of either
            // kind, is logged and rethrown, so true is returned only when the queue ran without
            // throwing.
            if (e instanceof HttpConnectionException)
            {
                logger.error(" NetWork Disconnectioned");
                jTextArea1.append("NetWork Disconnectioned\n");
                throw e;
            }
            logger.error(e.getMessage());
            throw e;
        }
        return true;
    }


    /**
     * 
     * Description:  Comment ：用户修改   
     * @func Name: CUCxServer.ModifyCUCxEndUser 
     * @param list
     * @param jProgressBar1
     * @param jTextArea1
     * @return
     * @throws Exception Boolean
     */
    @SuppressWarnings("unchecked") 
    public  Boolean ModifyCUCxEndUser(List<UserInfoVO> list,JProgressBar jProgressBar1,JTextArea jTextArea1) throws Exception
    {

        // Same as doCUCxEndUser with the modify flag fixed to true, except that it makes no call
        // to UnityConnection before queueing. The tasks only update users whose alias is already
        // found.
        UserAndDeviceprofileInformaction information = null;
        HashMap processinfo = new HashMap();
        try
        {
            if(list != null && list.size() > 0){
                for (int i = 0; i < list.size(); i++)
                {
                    UserInfoVO vo = list.get(i);
                    /**用户与设备profile信息*/
                    String sAXLRequest = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
                    sAXLRequest += "<User>";
                    sAXLRequest  += "<Alias>" + vo.getUserId().replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;") + "</Alias>";
                    sAXLRequest += "<DtmfAccessId>" + vo.getDirectoryNumber() + "</DtmfAccessId>";
                    sAXLRequest += "</User>";
                    
                    String modifyInformation = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>";
                    modifyInformation += "<User>";
                   
                    modifyInformation += "<DtmfAccessId>" + vo.getDirectoryNumber() + "</DtmfAccessId>";
                    modifyInformation += "</User>";
                    information = new UserAndDeviceprofileInformaction();
                    information.setCucxuserInformation(sAXLRequest);
                    information.setCucxuserAlias(vo.getUserId().replace("&", "&amp;").replace(">", "&gt;").replace("<", "&lt;"));
                    information.setCucxusermodifyInformation(modifyInformation);
                    information.setModifyUser(true);
                    information.setCUCM(false);
                    Performance.Executor.add(information);
                }
            }
            Performance.Executor.executeTask();
        }
        catch (Exception e)
        {
            if (e instanceof HttpConnectionException)
            {
                logger.error(" NetWork Disconnectioned");
                jTextArea1.append("NetWork Disconnectioned\n");
                throw e;
            }
            logger.error(e.getMessage());
            throw e;
        }
        return true;
    }

}
