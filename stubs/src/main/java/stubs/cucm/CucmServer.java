/*
 * Stand-in for the call-control server (Cisco Unified CM) that the program reaches on port 8443: the AXL SOAP
 * service (POST /axl/), RisPort (SelectCmDevice) and ControlCenterServices (service control and status).
 * It keeps what it is sent in an in-memory H2 database: every AXL object as XML (table axlobject) and, for the
 * kinds the program's SQL reads, also as rows of the server's own tables (cucm/schema.sql, MAPPING below), so
 * that executeSQLQuery/executeSQLUpdate and add/get/list/update/remove see the same data. The requests received
 * are kept in table axlrequest, for tests.
 */
package stubs.cucm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import stubs.Https;

/**
 * Answers the SOAP calls the program makes to its call-control server from an in-memory H2
 * database instead of a real server. Each request is parsed, logged in axlrequest and sent by its
 * path to the AXL, RisPort or service-control handler, all inside one synchronized transaction;
 * any failure rolls that transaction back and is returned as an AXL-style fault. AXL
 * add/get/list/update/remove read and write the XML copy and the mapped tables together, so SQL
 * sent through executeSQLQuery/executeSQLUpdate and the object calls see each other's changes.
 * Unlike a real server, nothing acts on devices, services or directories: actions and service
 * control only touch stored rows.
 */
public final class CucmServer {

    /** How an AXL kind is kept in the server's tables, one line a kind:
     *  kind table [column=value …] : [*]path=column[>table] … [| path table parentcolumn : path=column[>table] …]
     *  * marks the fields naming the object, >table a column holding the pkid of the row of that table so named,
     *  and the part after | the repeated child elements kept as rows of a table of their own. */
    private static final String MAPPING = """
        user enduser : *userid=userid firstName=firstname middleName=middlename lastName=lastname mailid=mailid department=department manager=manager telephoneNumber=telephonenumber
        line numplan tkpatternusage=2 : *pattern=dnorpattern *routePartitionName=fkroutepartition>routepartition description=description alertingName=alertingname asciiAlertingName=alertingnameascii shareLineAppearanceCssName=fkcallingsearchspace_sharedlineappear>callingsearchspace
        transPattern numplan tkpatternusage=3 : *pattern=dnorpattern *routePartitionName=fkroutepartition>routepartition description=description
        routePattern numplan tkpatternusage=5 : *pattern=dnorpattern *routePartitionName=fkroutepartition>routepartition description=description
        huntPilot numplan tkpatternusage=7 : *pattern=dnorpattern *routePartitionName=fkroutepartition>routepartition description=description
        routePartition routepartition : *name=name description=description
        css callingsearchspace : *name=name description=description | members/member callingsearchspacemember fkcallingsearchspace : routePartitionName=fkroutepartition>routepartition index=sortorder
        devicePool devicepool : *name=name
        deviceMobility devicemobilityinfo : *name=name
        location location : *name=name
        region region : *name=name
        srst srst : *name=name
        physicalLocation physicallocation : *name=name
        mediaResourceGroup mediaresourcegroup : *name=name description=description
        mediaResourceList mediaresourcelist : *name=name
        routeGroup routegroup : *name=name | members/member routegroupdevicemap fkroutegroup : deviceName=fkdevice>device
        phone device tkclass=1 : *name=name description=description devicePoolName=fkdevicepool>devicepool callingSearchSpaceName=fkcallingsearchspace>callingsearchspace | lines/line devicenumplanmap fkdevice : dirn/pattern=fknumplan>numplan index=numplanindex label=label e164Mask=e164mask display=display maxNumCalls=maxnumcalls busyTrigger=busytrigger
        deviceProfile device tkclass=254 : *name=name description=description | lines/line devicenumplanmap fkdevice : dirn/pattern=fknumplan>numplan index=numplanindex label=label e164Mask=e164mask display=display maxNumCalls=maxnumcalls busyTrigger=busytrigger
        sipTrunk device tkclass=18 tkmodel=131 : *name=name description=description devicePoolName=fkdevicepool>devicepool callingSearchSpaceName=fkcallingsearchspace>callingsearchspace
        voiceMailPort device tkclass=8 : *name=name description=description devicePoolName=fkdevicepool>devicepool
        ctiRoutePoint device tkclass=10 : *name=name description=description devicePoolName=fkdevicepool>devicepool
        voiceMailPilot voicemessagingpilot : *dirn=directorynumber description=description
        ldapSystem ldapsystemconfig : syncEnabled=syncenabled
        """;
    private static final Map<String, Mapping> MAP = new LinkedHashMap<>();
    private static final Map<String, String> KEY_COLUMN = new HashMap<>();
    private static final String[] KEYS = {"name", "userid", "pattern", "dirn"};
    private static final Pattern VERB = Pattern.compile("(add|get|list|update|remove|do)([A-Z]\\w*)");
    private static final Pattern CHANGE = Pattern.compile("(add|remove|new)([A-Z]\\w*)");
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private record Field(String path, String column, String ref, boolean key) {
    }

    private record Mapping(String table, Map<String, String> fixed, List<Field> fields, String children,
            String childTable, String parent, List<Field> childFields) {
    }

    static {
        for (String line : MAPPING.strip().split("\n")) {
            String[] parts = line.strip().split("\\s*\\|\\s*");
            String[] head = parts[0].split("\\s*:\\s*");
            String[] headWords = head[0].split("\\s+");
            Map<String, String> fixed = new LinkedHashMap<>();
            for (int i = 2; i < headWords.length; i++) {
                fixed.put(headWords[i].split("=")[0], headWords[i].split("=")[1]);
            }
            Mapping m = new Mapping(headWords[1], fixed, fields(head[1]), null, null, null, List.of());
            if (parts.length > 1) {
                String[] child = parts[1].split("\\s*:\\s*");
                String[] childHead = child[0].split("\\s+");
                m = new Mapping(headWords[1], fixed, m.fields(), childHead[0], childHead[1], childHead[2], fields(child[1]));
            }
            MAP.put(headWords[0], m);
            m.fields().stream().filter(Field::key).findFirst().ifPresent(f -> KEY_COLUMN.putIfAbsent(headWords[1], f.column()));
        }
    }

    private static List<Field> fields(String spec) {
        List<Field> list = new ArrayList<>();
        for (String t : spec.trim().split("\\s+")) {
            boolean key = t.startsWith("*");
            String[] pathAndColumn = t.substring(key ? 1 : 0).split("=");
            String[] columnAndRef = pathAndColumn[1].split(">");
            list.add(new Field(pathAndColumn[0], columnAndRef[0], columnAndRef.length > 1 ? columnAndRef[1] : null, key));
        }
        return list;
    }

    private static final class Fault extends Exception {
        final int code;

        Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String url;
    private final String user;
    private final String password;
    private final String version;
    private final String[] nodes;
    private final Connection db;
    private final DocumentBuilder builder;
    private final HttpsServer http;
    private Connection testDb;

    private CucmServer(String host, int port, String user, String password, String version, String[] nodes)
            throws Exception {
        this.user = user;
        this.password = password;
        this.version = version == null ? "8.5" : version;
        this.nodes = nodes.length == 0 ? new String[]{"cucm-pub"} : nodes;
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder = f.newDocumentBuilder();
        url = "jdbc:h2:mem:cucm" + DATABASES.incrementAndGet() + ";DATABASE_TO_LOWER=TRUE;NON_KEYWORDS=ENUM,VALUE";
        db = DriverManager.getConnection(url);
        try (Statement st = db.createStatement(); InputStream in = CucmServer.class.getResourceAsStream("/cucm/schema.sql")) {
            for (String s : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)--.*$", "").split(";")) {
                if (!s.isBlank()) {
                    st.execute(s);
                }
            }
        }
        db.setAutoCommit(false);
        for (int i = 0; i <= this.nodes.length; i++) {
            String n = esc(i == 0 ? "EnterpriseWideData" : this.nodes[i - 1]);
            save("processNode", UUID.randomUUID().toString(), parse("<processNode><name>" + n + "</name><nodeUsage>"
                    + (i == 1 ? "Publisher" : "Subscriber") + "</nodeUsage></processNode>"));
            if (i > 0) {
                save("callManager", UUID.randomUUID().toString(), parse("<callManager><name>CM_" + n + "</name><description>"
                        + n + "</description><processNodeName>" + n + "</processNodeName><autoRegistration><startDn>1000"
                        + "</startDn><endDn>1000</endDn></autoRegistration></callManager>"));
            }
        }
        // the objects a newly installed server already holds, which the program updates and renames by name
        for (String kindAndName : new String[]{"devicePool Default", "region Default", "location Hub_None", "location Phantom"}) {
            String[] parts = kindAndName.split(" ");
            save(parts[0], UUID.randomUUID().toString(), parse("<" + parts[0] + "><name>" + parts[1] + "</name></" + parts[0] + ">"));
        }
        db.commit();
        http = Https.create(host, port);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on host:port, answering only user/password; version "8.5" (default) or "10.0". */
    public static CucmServer start(String host, int port, String user, String password, String version) throws Exception {
        return start(host, port, user, password, version, new String[0]);
    }

    /** As above, with the names of the server's nodes (the first is the publisher; default "cucm-pub"). */
    public static CucmServer start(String host, int port, String user, String password, String version, String... nodes)
            throws Exception {
        CucmServer s = new CucmServer(host, port, user, password, version, nodes);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        if (http.getExecutor() instanceof ExecutorService pool) {
            pool.shutdown();
        }
        try {
            if (testDb != null) {
                testDb.close();
            }
            db.close();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A connection of its own (auto-commit) to the stand-in's database, to read or seed what it holds. */
    public synchronized Connection db() throws SQLException {
        if (testDb == null) {
            testDb = DriverManager.getConnection(url);
        }
        return testDb;
    }

    /** The rows a query on the stand-in's database gives, each column (label in lower case) to its text. */
    public List<Map<String, String>> query(String sql, Object... args) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (PreparedStatement ps = prepare(db(), sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    row.put(column(md.getColumnLabel(i)), rs.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The bodies of the requests received for an operation (e.g. "addLocation", "SelectCmDevice"), oldest first. */
    public List<String> received(String op) throws SQLException {
        List<String> list = new ArrayList<>();
        for (Map<String, String> r : query("select body from axlrequest where op = ? order by rowid", op)) {
            list.add(r.get("body"));
        }
        return list;
    }

    /** A stored object of an AXL kind (e.g. "location") by its name (userid, pattern…) as get answers it, or null. */
    public synchronized String object(String kind, String key) throws Exception {
        Mapping m = MAP.get(kind);
        String pk = m == null ? one("select pkid from axlobject where kind = ? and (keyname = lower(?) or keyname like lower(?) || '/%')"
                + " order by rowid", kind, key, key) : one("select pkid from " + m.table() + " t where " + fixed(m) + " and lower("
                + expr(m.fields().get(0), "t") + ") = lower(?) order by rowid", key);
        return pk == null ? null : xml(load(kind, pk));
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!Https.authorized(ex, user, password)) {
            Https.reply(ex, 401, "text/html", "");
            return;
        }
        String path = ex.getRequestURI().getPath();
        String body = Https.body(ex);
        String op = "";
        String answer;
        int status = 200;
        synchronized (this) {
            try {
                Document doc;
                try {
                    doc = builder.parse(new InputSource(new StringReader(body)));
                } catch (Exception e) {
                    throw new Fault(-1, "The request is not a SOAP envelope: " + e.getMessage());
                }
                Element call = first(first(doc.getDocumentElement(), "Body"), null);
                op = name(call);
                exec("insert into axlrequest(path, op, body) values(?, ?, ?)", path, op, body);
                db.commit();
                if (path.startsWith("/axl")) {
                    Matcher v = Pattern.compile("/AXL/API/(.+)").matcher(String.valueOf(call.getNamespaceURI()));
                    answer = "<ns:" + op + "Response xmlns:ns=\"http://www.cisco.com/AXL/API/" + (v.find() ? v.group(1) : version)
                            + "\"><return>" + axl(op, call) + "</return></ns:" + op + "Response>";
                } else if (path.endsWith("/RisPort")) {
                    answer = ris(call);
                } else if (path.contains("/controlcenterservice/")) {
                    answer = control(op, doc);
                } else {
                    throw new Fault(-1, "No service at " + path);
                }
                db.commit();
            } catch (Exception e) {
                rollback();
                status = 500;
                Fault f = e instanceof Fault ? (Fault) e : new Fault(-1, String.valueOf(e));
                answer = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + esc(f.getMessage())
                        + "</faultstring><detail><axlError><axlcode>" + f.code + "</axlcode><axlmessage>" + esc(f.getMessage())
                        + "</axlmessage><request>" + esc(op) + "</request></axlError></detail></soapenv:Fault>";
            }
        }
        Https.reply(ex, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope "
                + "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + answer
                + "</soapenv:Body></soapenv:Envelope>");
    }

    // ---------------------------------------------------------------- AXL

    private String axl(String op, Element call) throws Exception {
        if (op.equals("executeSQLQuery")) {
            return sqlQuery(text(call, "sql"));
        } else if (op.equals("executeSQLUpdate")) {
            return sqlUpdate(text(call, "sql"));
        } else if (op.equals("getCCMVersion")) {
            String node = text(call, "processNodeName");
            if (!node.isEmpty() && one("select pkid from axlobject where kind = 'processNode' and keyname = lower(?)", node) == null) {
                throw notFound("processNode " + node);
            }
            // getCCMVersion returns only the bare version string given at start ("8.5" by
            // default), not the full build number a real server reports, and it does so for any
            // processNodeName that has been stored.
            return "<componentVersion><version>" + esc(version) + "</version></componentVersion>";
        }
        Matcher m = VERB.matcher(op);
        if (!m.matches()) {
            throw new Fault(-1, "Unknown operation " + op);
        }
        String kind = Character.toLowerCase(m.group(2).charAt(0)) + m.group(2).substring(1);
        String pk;
        switch (m.group(1)) {
            case "add":
                Element obj = renamed(first(call, null), kind);
                if (at(obj, "model") == null && at(obj, "product") != null) {
                    put(obj, "model", text(obj, "product")); // a real server answers the model its product implies
                }
                if (find(kind, obj) != null) {
                    throw new Fault(-239, "numplan".equals(table(kind)) ? "A DN exists with the same pattern and partition."
                            : "Could not insert new row - duplicate value in a UNIQUE INDEX column (Unique Index:).");
                }
                pk = UUID.randomUUID().toString();
                try {
                    save(kind, pk, obj);
                } catch (SQLException e) {
                    throw sqlFault(e);
                }
                return uuid(pk);
            case "get":
                return xml(returned(load(kind, need(kind, call)), first(call, "returnedTags")));
            case "list":
                StringBuilder out = new StringBuilder();
                for (String p : all(kind)) {
                    Element o = load(kind, p);
                    if (matches(o, first(call, "searchCriteria"))) {
                        out.append(xml(returned(o, first(call, "returnedTags"))));
                    }
                }
                return out.toString();
            case "update":
                pk = find(kind, call);
                Element o;
                if (pk != null) {
                    o = load(kind, pk);
                } else if (MAP.containsKey(kind)) {
                    throw notFound(kind);
                } else {    // built-in objects of the real server (service parameters, …) are stored when first set
                    pk = UUID.randomUUID().toString();
                    o = parse("<" + kind + "/>");
                }
                change(o, call);
                save(kind, pk, o);
                return uuid(pk);
            case "remove":
                pk = need(kind, call);
                exec("delete from axlobject where pkid = ?", pk);
                Mapping mp = MAP.get(kind);
                if (mp != null) {
                    if (mp.children() != null) {
                        exec("delete from " + mp.childTable() + " where " + mp.parent() + " = ?", pk);
                    }
                    exec("delete from " + mp.table() + " where pkid = ?", pk);
                }
                return uuid(pk);
            // Unlike a real server, this carries out no action: it does not reset a device or run
            // an LDAP sync. It only looks up the target name, first among the stored XML objects
            // and then in the key column of each mapped table. It answers that object's uuid, or
            // fault 5007 when no object has that name.
            default:    // do…: an action on the object named by the first element (doDeviceReset, doLdapSync)
                String target = text(call, name(first(call, null)));
                pk = one("select pkid from axlobject where keyname = lower(?) order by rowid", target);
                for (Mapping t : MAP.values()) {
                    if (pk == null && KEY_COLUMN.containsKey(t.table())) {
                        pk = one("select pkid from " + t.table() + " where lower(" + KEY_COLUMN.get(t.table()) + ") = lower(?)", target);
                    }
                }
                if (pk == null) {
                    throw notFound(target);
                }
                return uuid(pk);
        }
    }

    private static Fault notFound(String what) {
        return new Fault(5007, "Item not valid: The specified " + what + " was not found");
    }

    private static String uuid(String pk) {
        return "{" + pk.toUpperCase() + "}";
    }

    private static String table(String kind) {
        return MAP.containsKey(kind) ? MAP.get(kind).table() : null;
    }

    /** The pkid of the object a request or object names (by uuid or by its naming fields), or null. */
    private String find(String kind, Element e) throws Exception {
        String uuid = text(e, "uuid").replaceAll("[{}]", "").toLowerCase();
        if (!uuid.isEmpty()) {
            return load(kind, uuid) == null ? null : uuid;
        }
        Mapping m = MAP.get(kind);
        if (m == null) {
            return one("select pkid from axlobject where kind = ? and keyname = ?", kind, keyOf(e));
        }
        StringBuilder sql = new StringBuilder("select pkid from " + m.table() + " t where " + fixed(m));
        List<Object> args = new ArrayList<>();
        for (Field f : m.fields()) {
            if (f.key()) {
                sql.append(" and lower(coalesce(").append(expr(f, "t")).append(", '')) = lower(?)");
                args.add(text(e, f.path()));
            }
        }
        return one(sql + " order by rowid", args.toArray());
    }

    private String need(String kind, Element call) throws Exception {
        String pk = find(kind, call);
        if (pk == null) {
            throw notFound(kind);
        }
        return pk;
    }

    private static String keyOf(Element e) {
        for (String k : KEYS) {
            String v = text(e, k);
            if (!v.isEmpty()) {
                return (k.equals("pattern") ? v + "/" + text(e, "routePartitionName") : v).toLowerCase();
            }
        }
        return "";
    }

    private static String fixed(Mapping m) {
        StringBuilder b = new StringBuilder("1 = 1");
        m.fixed().forEach((c, v) -> b.append(" and t.").append(c).append(" = '").append(v).append("'"));
        return b.toString();
    }

    /** SQL for a field's value as the object shows it (a referenced row's name instead of its pkid). */
    private static String expr(Field f, String alias) {
        return f.ref() == null ? alias + "." + f.column()
                : "(select r." + KEY_COLUMN.get(f.ref()) + " from " + f.ref() + " r where r.pkid = " + alias + "." + f.column() + ")";
    }

    private List<String> all(String kind) throws Exception {
        Mapping m = MAP.get(kind);
        List<String> pks = new ArrayList<>();
        for (List<String> r : rows(m == null ? "select pkid from axlobject where kind = ? order by rowid"
                : "select pkid from " + m.table() + " t where " + fixed(m) + " order by rowid", m == null ? new Object[]{kind} : new Object[0])) {
            pks.add(r.get(0));
        }
        return pks;
    }

    /** The object as stored, its mapped fields and child rows taken from the server's tables. */
    private Element load(String kind, String pk) throws Exception {
        String xml = one("select xml from axlobject where pkid = ? and kind = ?", pk, kind);
        Mapping m = MAP.get(kind);
        List<List<String>> row = m == null ? List.of() : rows("select " + String.join(", ", m.fields().stream()
                .map(f -> expr(f, "t")).toList()) + " from " + m.table() + " t where t.pkid = ? and " + fixed(m), pk);
        if (xml == null && row.isEmpty()) {
            return null;
        }
        Element e = parse(xml != null ? xml : "<" + kind + "/>");
        for (int j = 0; !row.isEmpty() && j < m.fields().size(); j++) {
            put(e, m.fields().get(j).path(), row.get(0).get(j));
        }
        if (m != null && m.children() != null) {
            List<List<String>> kids = rows("select c.pkid, " + String.join(", ", m.childFields().stream().map(f -> expr(f, "c"))
                    .toList()) + " from " + m.childTable() + " c where c." + m.parent() + " = ? order by c.rowid", pk);
            String box = m.children().substring(0, m.children().lastIndexOf('/'));
            String item = m.children().substring(box.length() + 1);
            Element b = at(e, box);
            if (b != null || !kids.isEmpty()) {
                b = b != null ? b : make(e, box);
                List<Element> old = children(b, item);
                old.forEach(b::removeChild);
                for (int i = 0; i < kids.size(); i++) {
                    Element c = i < old.size() ? old.get(i) : e.getOwnerDocument().createElementNS(null, item);
                    c.setAttribute("uuid", uuid(kids.get(i).get(0)));
                    for (int j = 0; j < m.childFields().size(); j++) {
                        put(c, m.childFields().get(j).path(), kids.get(i).get(j + 1));
                    }
                    b.appendChild(c);
                }
            }
        }
        e.setAttribute("uuid", uuid(pk));
        return e;
    }

    /** Stores the object as XML and, for a mapped kind, its fields and children as rows of the server's tables. */
    private void save(String kind, String pk, Element e) throws Exception {
        e.removeAttribute("uuid");
        exec("merge into axlobject(pkid, kind, keyname, xml) key(pkid) values(?, ?, ?, ?)", pk, kind, keyOf(e), xml(e));
        Mapping m = MAP.get(kind);
        if (m == null) {
            return;
        }
        List<String> cols = new ArrayList<>(List.of("pkid"));
        List<Object> vals = new ArrayList<>(List.of(pk));
        cols.addAll(m.fixed().keySet());
        vals.addAll(m.fixed().values());
        columns(e, m.fields(), cols, vals);
        exec("merge into " + m.table() + "(" + String.join(", ", cols) + ") key(pkid) values(" + "?, ".repeat(cols.size() - 1) + "?)",
                vals.toArray());
        String box = m.children() == null ? null : m.children().substring(0, m.children().lastIndexOf('/'));
        if (box != null && at(e, box) != null) {
            exec("delete from " + m.childTable() + " where " + m.parent() + " = ?", pk);
            for (Element c : children(at(e, box), m.children().substring(box.length() + 1))) {
                cols = new ArrayList<>(List.of(m.parent()));
                vals = new ArrayList<>(List.of(pk));
                columns(c, m.childFields(), cols, vals);
                exec("insert into " + m.childTable() + "(" + String.join(", ", cols) + ") values(" + "?, ".repeat(cols.size() - 1)
                        + "?)", vals.toArray());
            }
        }
    }

    /** The columns of the fields the element has: booleans as t/f, references as the pkid of the row named. */
    private void columns(Element e, List<Field> fields, List<String> cols, List<Object> vals) throws Exception {
        for (Field f : fields) {
            Element x = at(e, f.path());
            if (x != null) {
                String v = x.getTextContent().trim();
                v = v.equals("true") ? "t" : v.equals("false") ? "f" : v;
                cols.add(f.column());
                vals.add(f.ref() == null ? v : one("select pkid from " + f.ref() + " where lower(" + KEY_COLUMN.get(f.ref())
                        + ") = lower(?) order by rowid", v));
            }
        }
    }

    /** update…: plain elements replace the object's, newX renames X, addXs/removeXs add or remove children of xs. */
    private static void change(Element o, Element call) {
        for (Element c : children(call, null)) {
            Matcher m = CHANGE.matcher(name(c));
            if (name(c).equals("uuid")) {
                continue;
            } else if (!m.matches()) {
                Element old = first(o, name(c));
                Node nu = o.getOwnerDocument().importNode(c, true);
                if (old != null) {
                    o.replaceChild(nu, old);
                } else {
                    o.appendChild(nu);
                }
                continue;
            }
            String target = Character.toLowerCase(m.group(2).charAt(0)) + m.group(2).substring(1);
            if (m.group(1).equals("new")) {
                put(o, target, c.getTextContent().trim());
                continue;
            }
            Element box = at(o, target) != null ? at(o, target) : make(o, target);
            for (Element item : children(c, null)) {
                if (m.group(1).equals("add")) {
                    box.appendChild(o.getOwnerDocument().importNode(item, true));
                } else {
                    for (Element old : children(box, name(item))) {
                        if (children(item, null).stream().allMatch(f -> text(old, name(f)).equalsIgnoreCase(f.getTextContent().trim()))) {
                            box.removeChild(old);
                            break;
                        }
                    }
                }
            }
        }
    }

    private static boolean matches(Element o, Element criteria) {
        for (Element c : children(criteria, null)) {
            String like = "\\Q" + c.getTextContent().trim().replace("%", "\\E.*\\Q") + "\\E";
            if (!Pattern.compile(like, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text(o, name(c))).matches()) {
                return false;
            }
        }
        return true;
    }

    /** The object with only the top-level elements returnedTags names (all when it names none). */
    private static Element returned(Element o, Element tags) {
        List<String> keep = children(tags, null).stream().map(CucmServer::name).toList();
        if (!keep.isEmpty()) {
            children(o, null).stream().filter(c -> !keep.contains(name(c))).forEach(o::removeChild);
        }
        return o;
    }

    // ---------------------------------------------------------------- SQL

    private String sqlQuery(String sql) throws Exception {
        StringBuilder out = new StringBuilder();
        // Only the two Informix forms that informix rewrites are adapted here. Any other
        // Informix-only syntax is passed to H2 as written, so it may fail or give different
        // results than on the real server.
        try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(informix(statements(sql).get(0)))) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                out.append("<row>");
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String c = column(md.getColumnLabel(i));
                    out.append('<').append(c).append('>').append(esc(rs.getString(i))).append("</").append(c).append('>');
                }
                out.append("</row>");
            }
        } catch (SQLException e) {
            throw sqlFault(e);
        }
        return out.toString();
    }

    /** Runs the statements one after the other; those before a failing one stay done. */
    private String sqlUpdate(String sql) throws Exception {
        int n = 0;
        try (Statement st = db.createStatement()) {
            for (String s : statements(sql)) {
                n += st.executeUpdate(informix(s));
            }
        } catch (SQLException e) {
            purge();
            db.commit();
            throw sqlFault(e);
        }
        purge();
        return "<rowsUpdated>" + n + "</rowsUpdated>";
    }

    /** Forgets the XML of mapped objects whose rows SQL deleted. */
    private void purge() throws Exception {
        for (Map.Entry<String, Mapping> en : MAP.entrySet()) {
            exec("delete from axlobject where kind = ? and pkid not in (select pkid from " + en.getValue().table() + " t where "
                    + fixed(en.getValue()) + ")", en.getKey());
        }
    }

    private static Fault sqlFault(SQLException e) {
        return e.getErrorCode() == 23505 ? new Fault(-239, "Could not insert new row - duplicate value in a UNIQUE INDEX column "
                + "(Unique Index:).") : new Fault(-201, e.getMessage());
    }

    private static List<String> statements(String sql) {
        List<String> list = new ArrayList<>();
        boolean quoted = false;
        int from = 0;
        for (int i = 0; i <= sql.length(); i++) {
            if (i < sql.length() && sql.charAt(i) == '\'') {
                quoted = !quoted;
            } else if (i == sql.length() || (sql.charAt(i) == ';' && !quoted)) {
                if (!sql.substring(from, i).isBlank()) {
                    list.add(sql.substring(from, i).trim());
                }
                from = i + 1;
            }
        }
        return list.isEmpty() ? List.of("") : list;
    }

    /** Informix forms H2 lacks: "select first N …", "delete table where …". */
    private static String informix(String sql) {
        return sql.replaceFirst("(?i)^select\\s+first\\s+(\\d+)\\b", "select top $1")
                .replaceFirst("(?i)^delete\\s+(?!from\\b)", "delete from ");
    }

    /** A result column as the server names it: lower case, an unnamed aggregate by its function (count). */
    private static String column(String label) {
        label = label.toLowerCase();
        return label.contains("(") ? label.substring(0, label.indexOf('(')).trim() : label;
    }

    // ---------------------------------------------------------------- RisPort and ControlCenterServices

    /** SelectCmDevice: the stored phones the request names (* as wildcard), each at 127.0.x.y by its store order. */
    private String ris(Element call) throws Exception {
        List<String> wanted = new ArrayList<>();
        for (Element i : descendants(call, "Item")) {
            wanted.add(i.getTextContent().trim());
        }
        StringBuilder items = new StringBuilder();
        int found = 0;
        // Registration is not tracked. Every stored phone (tkclass 1) whose name matches an Item
        // is reported Registered, and all criteria in the request other than the Items are
        // ignored. Each phone gets a made-up loopback address built from its position i in store
        // order: the 300th phone (i = 299) shows as 127.0.2.46. All phones are listed under the
        // first node only.
        List<List<String>> phones = rows("select name, description from device where tkclass = '1' order by rowid");
        for (int i = 0; i < phones.size(); i++) {
            String n = phones.get(i).get(0);
            if (wanted.isEmpty() || wanted.stream().anyMatch(w -> n.matches("(?i)\\Q" + w.replace("*", "\\E.*\\Q") + "\\E"))) {
                found++;
                items.append("<item><Name>").append(esc(n)).append("</Name><IpAddress>127.0.").append(1 + i / 254).append('.')
                        .append(1 + i % 254).append("</IpAddress><Description>").append(esc(phones.get(i).get(1)))
                        .append("</Description><Class>Phone</Class><Status>Registered</Status></item>");
            }
        }
        return "<ns1:SelectCmDeviceResponse xmlns:ns1=\"http://schemas.cisco.com/ast/soap/\"><SelectCmDeviceResult>"
                + "<TotalDevicesFound>" + found + "</TotalDevicesFound><CmNodes><item><ReturnCode>" + (found > 0 ? "Ok" : "NotFound")
                + "</ReturnCode><Name>" + esc(nodes[0]) + "</Name><CmDevices>" + items + "</CmDevices></item></CmNodes>"
                + "</SelectCmDeviceResult><StateInfo></StateInfo></ns1:SelectCmDeviceResponse>";
    }

    /** Service control (ControlType Start/Stop/Restart, possibly by multiRef href) and status, for the services named. */
    private String control(String op, Document doc) throws Exception {
        List<String> names = new ArrayList<>();
        for (Element i : descendants(doc.getDocumentElement(), "item")) {
            if (children(i, null).isEmpty()) {
                names.add(i.getTextContent().trim());
            }
        }
        List<Element> type = descendants(doc.getDocumentElement(), "ControlType");
        if (!type.isEmpty()) {
            Element t = type.get(0);
            String ref = t.getAttribute("href").replace("#", "");
            String ct = ref.isEmpty() ? t.getTextContent().trim() : descendants(doc.getDocumentElement(), null).stream()
                    .filter(x -> ref.equals(x.getAttribute("id"))).findFirst().map(x -> x.getTextContent().trim()).orElse("");
            // Start, Stop and Restart only change the stored status, at once, and no service is
            // actually started or stopped. Any name is accepted, even one the real server does not
            // run. Restart leaves or makes a service Started, and a name that was never controlled
            // is answered Started below.
            for (String n : names) {
                exec("merge into service(name, status) key(name) values(?, ?)", n, ct.equalsIgnoreCase("Stop") ? "Stopped" : "Started");
            }
        }
        if (names.isEmpty()) {
            rows("select name from service order by name").forEach(r -> names.add(r.get(0)));
        }
        StringBuilder list = new StringBuilder();
        for (String n : names) {
            String st = one("select status from service where name = ?", n);
            list.append("<item><ServiceName>").append(esc(n)).append("</ServiceName><ServiceStatus>").append(st == null ? "Started" : st)
                    .append("</ServiceStatus><ReasonCode>-1</ReasonCode><ReasonCodeString></ReasonCodeString></item>");
        }
        return "<ns1:" + op + "Response xmlns:ns1=\"http://schemas.cisco.com/ast/soap/\"><ControlServiceResult><ReturnCode>0"
                + "</ReturnCode><ServiceInfoList>" + list + "</ServiceInfoList></ControlServiceResult></ns1:" + op + "Response>";
    }

    // ---------------------------------------------------------------- database and XML helpers

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i]);
        }
        return ps;
    }

    private void exec(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(db, sql, args)) {
            ps.executeUpdate();
        }
    }

    private List<List<String>> rows(String sql, Object... args) throws SQLException {
        List<List<String>> rows = new ArrayList<>();
        try (PreparedStatement ps = prepare(db, sql, args); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                List<String> r = new ArrayList<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    r.add(rs.getString(i));
                }
                rows.add(r);
            }
        }
        return rows;
    }

    private String one(String sql, Object... args) throws SQLException {
        List<List<String>> r = rows(sql, args);
        return r.isEmpty() ? null : r.get(0).get(0);
    }

    private void rollback() {
        try {
            db.rollback();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private Element parse(String xml) throws Exception {
        return builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    /** A copy of an element in a document of its own, under another name and without namespaces. */
    private Element renamed(Element e, String kind) throws Exception {
        if (e == null) {
            throw new Fault(5003, "The request holds no " + kind);
        }
        Element r = parse("<" + kind + "/>");
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            r.appendChild(r.getOwnerDocument().importNode(c, true));
        }
        return r;
    }

    private static String name(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    /** The element children of a node with that local name (any name when null). */
    private static List<Element> children(Node e, String name) {
        List<Element> list = new ArrayList<>();
        for (Node c = e == null ? null : e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element && (name == null || name.equals(name(c)))) {
                list.add((Element) c);
            }
        }
        return list;
    }

    private static List<Element> descendants(Element e, String name) {
        List<Element> list = new ArrayList<>();
        for (Element c : children(e, null)) {
            if (name == null || name.equals(name(c))) {
                list.add(c);
            }
            list.addAll(descendants(c, name));
        }
        return list;
    }

    private static Element first(Node e, String name) {
        List<Element> c = children(e, name);
        return c.isEmpty() ? null : c.get(0);
    }

    private static Element at(Element e, String path) {
        for (String s : path.split("/")) {
            e = first(e, s);
        }
        return e;
    }

    private static Element make(Element e, String path) {
        for (String s : path.split("/")) {
            Element c = first(e, s);
            e = c != null ? c : (Element) e.appendChild(e.getOwnerDocument().createElementNS(null, s));
        }
        return e;
    }

    private static String text(Element e, String path) {
        Element x = e == null ? null : at(e, path);
        return x == null ? "" : x.getTextContent().trim();
    }

    /** Sets the text at a path (made when missing); a null value leaves it as it is; t/f shown as true/false. */
    private static void put(Element e, String path, String value) {
        if (value != null) {
            make(e, path).setTextContent(value.equals("t") ? "true" : value.equals("f") ? "false" : value);
        }
    }

    /** The element as text, local names only, no namespace declarations, no whitespace between elements. */
    private static String xml(Node n) {
        if (!(n instanceof Element)) {
            return n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE ? esc(n.getNodeValue()) : "";
        }
        StringBuilder b = new StringBuilder("<").append(name(n));
        NamedNodeMap at = n.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            String a = at.item(i).getNodeName();
            if (!a.contains(":") && !a.equals("xmlns")) {
                b.append(' ').append(a).append("=\"").append(esc(at.item(i).getNodeValue())).append('"');
            }
        }
        b.append('>');
        boolean elements = !children(n, null).isEmpty();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!elements || c instanceof Element) {
                b.append(xml(c));
            }
        }
        return b.append("</").append(name(n)).append('>').toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
