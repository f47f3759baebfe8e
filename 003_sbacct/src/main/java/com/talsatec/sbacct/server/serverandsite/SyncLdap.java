/*
 * Asks the call manager, over AXL, to run an LDAP directory synchronization for the agreement
 * named administrator. sync sends through the shared SendAxlMessage connection and retries after a
 * reconnect. synctest sends the same request to a host, port and credentials given directly in the
 * call.
 */
package com.talsatec.sbacct.server.serverandsite;

import com.talsatec.sbacct.frame.vo.OverviewVO;
import com.talsatec.sbacct.server.SendAxlMessage;
import com.talsatec.sbacct.utils.HttpConnectionException;

public class SyncLdap {
    
    public SyncLdap() throws Exception{
    }
    
    /**
     * Each successful reconnect recurses into sync once more, so repeated failures keep retrying
     * until reconnection itself fails and the exception is thrown.
     */
    public void sync(OverviewVO data) throws Exception{
        String configname="administrator";
        
        String sAXLSOAPRequest= "<ns:doLdapSync  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
        sAXLSOAPRequest+="<name>"+configname+"</name>";
        sAXLSOAPRequest+="<sync>true</sync>";
        sAXLSOAPRequest+="</ns:doLdapSync>";

        try {
            SendAxlMessage.sendmessage(sAXLSOAPRequest);
        } catch (HttpConnectionException e) {
            if (!SendAxlMessage.reConnection()) {
                throw new HttpConnectionException("Network  Disconnectioned");
            } else {
                sync(data);
            }
        }        
    }
    
    public void synctest() throws Exception{
        String configname="administrator";
        
        String sAXLSOAPRequest= "<ns:doLdapSync  xmlns:ns=\"http://www.cisco.com/AXL/API/8.5\">";
        sAXLSOAPRequest+="<name>"+configname+"</name>";
        sAXLSOAPRequest+="<sync>true</sync>";
        sAXLSOAPRequest+="</ns:doLdapSync>";
        
        try {
            // This overload takes credentials, host and port explicitly instead of using the
            // shared connection settings.
            SendAxlMessage.sendmessage("USERNAME:PASSWORD","192.168.0.133","8443",sAXLSOAPRequest);
        } catch (HttpConnectionException e) {
            // Unlike sync, the request is not sent again after a reconnect succeeds.
            if (!SendAxlMessage.reConnection()) {
                throw new HttpConnectionException("Network  Disconnectioned");
            } 
        }        
    }
    
    public static void main(String[] args) {
    }
}
