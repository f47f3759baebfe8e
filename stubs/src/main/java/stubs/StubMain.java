/*
 * Starts the stand-ins for the program's remote servers together and waits (Ctrl-C ends them):
 * the call-control server on 127.0.0.2:8443, the voicemail server on 127.0.0.3:8443 and the LDAP directory on
 * 127.0.0.4:389. User, password and call-control version come from the arguments [user [password [version]]]
 * or the system properties stubs.user, stubs.password, stubs.version (default administrator / cisco123 / 8.5).
 */
package stubs;

import stubs.cuc.CucServer;
import stubs.cucm.CucmServer;
import stubs.ldap.LdapServer;

public final class StubMain {

    private StubMain() {
    }

    public static void main(String[] args) throws Exception {
        String user = args.length > 0 ? args[0] : System.getProperty("stubs.user", "administrator");
        String password = args.length > 1 ? args[1] : System.getProperty("stubs.password", "cisco123");
        String version = args.length > 2 ? args[2] : System.getProperty("stubs.version", "8.5");
        CucmServer.start("127.0.0.2", 8443, user, password, version);
        System.out.println("call-control (AXL, RisPort, ControlCenter) https://127.0.0.2:8443  user " + user
                + "  password " + password + "  version " + version);
        CucServer.start("127.0.0.3", 8443, user, password, version);
        System.out.println("voicemail (/vmrest)                         https://127.0.0.3:8443  user " + user
                + "  password " + password);
        LdapServer.start("127.0.0.4", 389);
        System.out.println("LDAP                                        ldap://127.0.0.4:389  bind DN " + LdapServer.BIND_DN
                + " (or " + LdapServer.BIND_UPN + ")  password " + LdapServer.PASSWORD + "  user search base "
                + LdapServer.SEARCH_BASE);
        System.out.println("Running; Ctrl-C stops.");
        Thread.currentThread().join();
    }
}
