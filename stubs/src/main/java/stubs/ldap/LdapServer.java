/*
 * Stand-in for the corporate LDAP directory (Active Directory) that the program binds to and searches
 * (objectClass=user, subtree). A real in-memory directory (UnboundID LDAP SDK), loaded at start from
 * ldap/directory.ldif. Like Active Directory it takes a user principal name (Administrator@corp.example)
 * as well as a DN for a simple bind, and answers searches only after an authenticated bind.
 */
package stubs.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.OperationType;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;

import java.io.InputStream;
import java.net.InetAddress;

public final class LdapServer {

    /** As in ldap/directory.ldif. */
    public static final String BASE = "DC=corp,DC=example";
    public static final String SEARCH_BASE = "OU=Staff,DC=corp,DC=example";
    public static final String BIND_DN = "CN=Administrator,CN=Users,DC=corp,DC=example";
    public static final String BIND_UPN = "Administrator@corp.example";
    public static final String PASSWORD = "cisco123";

    private final InMemoryDirectoryServer directory;

    private LdapServer(String host, int port) throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        config.setSchema(null);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName(host), port, null));
        config.setAuthenticationRequiredOperationTypes(OperationType.SEARCH, OperationType.COMPARE, OperationType.ADD,
                OperationType.MODIFY, OperationType.MODIFY_DN, OperationType.DELETE);
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
                SimpleBindRequest bind = request.getRequest();
                String name = bind.getBindDN();
                if (!name.isEmpty() && !DN.isValidDN(name)) {
                    SearchResultEntry e = directory.searchForEntry(BASE, SearchScope.SUB,
                            Filter.createEqualityFilter("userPrincipalName", name));
                    if (e == null) {
                        throw new LDAPException(ResultCode.INVALID_CREDENTIALS, "no user " + name);
                    }
                    request.setRequest(new SimpleBindRequest(e.getDN(), bind.getPassword().getValue()));
                }
            }
        });
        directory = new InMemoryDirectoryServer(config);
        try (InputStream in = LdapServer.class.getResourceAsStream("/ldap/directory.ldif")) {
            directory.importFromLDIF(true, new LDIFReader(in));
        }
        directory.startListening();
    }

    /** Starts the directory listening on host:port. */
    public static LdapServer start(String host, int port) throws Exception {
        return new LdapServer(host, port);
    }

    public void stop() {
        directory.shutDown(true);
    }

    /** The directory itself, for tests to read or change entries. */
    public InMemoryDirectoryServer directory() {
        return directory;
    }
}
