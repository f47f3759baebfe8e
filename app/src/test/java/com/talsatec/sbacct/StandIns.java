package com.talsatec.sbacct;

import stubs.cuc.CucServer;
import stubs.cucm.CucmServer;
import stubs.ldap.LdapServer;

/**
 * The stand-ins the job tests run against, fresh for each test class that calls {@link #start()}:
 * call-control on 127.0.0.2:8443, voicemail on 127.0.0.3:8443, LDAP on 127.0.0.4:389.
 */
public final class StandIns {

    public static final String CUCM_IP = "127.0.0.2";
    public static final String CUC_IP = "127.0.0.3";
    public static final String LDAP_IP = "127.0.0.4";
    public static final String USER = "administrator";
    public static final String PASSWORD = "cisco123";
    public static final String NODE = "cucm-pub";

    public static CucmServer cucm;
    public static CucServer cuc;
    public static LdapServer ldap;

    private StandIns() {
    }

    /** Starts all three with the call-control server at version 8.5. */
    public static void start() throws Exception {
        start("8.5");
    }

    /** Starts all three (stopping any running ones first), the call-control server at the given version. */
    public static synchronized void start(String cucmVersion) throws Exception {
        stop();
        cucm = CucmServer.start(CUCM_IP, 8443, USER, PASSWORD, cucmVersion, NODE);
        cuc = CucServer.start(CUC_IP, 8443, USER, PASSWORD);
        ldap = LdapServer.start(LDAP_IP, 389);
    }

    public static synchronized void stop() {
        if (cucm != null) {
            cucm.stop();
        }
        if (cuc != null) {
            cuc.stop();
        }
        if (ldap != null) {
            ldap.stop();
        }
        cucm = null;
        cuc = null;
        ldap = null;
    }
}
