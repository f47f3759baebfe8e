/*
 * Stand-in for the voicemail server (Cisco Unity Connection) that the program reaches on port 8443: the CUPI REST
 * paths under /vmrest/ that it calls (version, users with query, credential/pin, phonesystems, portgrouptemplates,
 * portgroups and their portgroupservers, vmsservers, ports). What it answers comes from a store of its own: lists and
 * gets show what was stored, ObjectIds are UUIDs made at creation; the user templates, port group templates and the
 * VMS server are its own configuration, made at start from its settings (a real server has them built in).
 * It reads HTTP itself on a TLS socket, as the program's requests need: their request lines may hold doubled spaces
 * ("GET  /vmrest/ports HTTP/1.0"), and they are read until the server closes.
 */
package stubs.cuc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import stubs.Https;

public final class CucServer {

    /** Each collection: its list element, its item element, the fields it needs, the fields no two items share. */
    private static final Map<String, String[][]> KINDS = Map.of(
            "users", new String[][]{{"Users", "User"}, {"Alias"}, {"Alias", "DtmfAccessId"}},
            "usertemplates", new String[][]{{"UserTemplates", "UserTemplate"}, {}, {}},
            "phonesystems", new String[][]{{"PhoneSystems", "PhoneSystem"}, {"DisplayName"}, {"DisplayName"}},
            "portgrouptemplates", new String[][]{{"PortGroupTemplates", "PortGroupTemplate"}, {}, {}},
            "portgroups", new String[][]{{"PortGroups", "PortGroup"}, {"MediaSwitchObjectId", "MediaPortGroupTemplateObjectId"}, {}},
            "portgroupservers", new String[][]{{"PortGroupServers", "PortGroupServer"}, {"HostOrIPAddress", "MediaRemoteServiceEnum"}, {}},
            "ports", new String[][]{{"Ports", "Port"}, {"MediaPortGroupObjectId", "NumberOfPorts"}, {}},
            "vmsservers", new String[][]{{"VmsServers", "VmsServer"}, {}, {}});
    /** The collections that are the server's own configuration: read only. */
    private static final List<String> BUILT_IN = List.of("usertemplates", "portgrouptemplates", "vmsservers");
    /** Fields naming an object of another collection, which must exist. */
    private static final Map<String, String> REFERENCES = Map.of("MediaSwitchObjectId", "phonesystems",
            "MediaPortGroupTemplateObjectId", "portgrouptemplates", "MediaPortGroupObjectId", "portgroups",
            "VmsServerObjectId", "vmsservers");
    private static final Pattern QUERY = Pattern.compile("\\(\\s*(\\w+)\\s+(is|startswith)\\s+(.*?)\\s*\\)",
            Pattern.CASE_INSENSITIVE);
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 201, "Created", 204, "No Content",
            400, "Bad Request", 401, "Unauthorized", 404, "Not Found", 405, "Method Not Allowed", 500, "Internal Server Error");

    private final String user;
    private final String password;
    private final String version;
    /** Collection path ("users", "portgroups/{id}/portgroupservers" …) to its items by ObjectId. */
    private final Map<String, Map<String, Map<String, String>>> store = new LinkedHashMap<>();
    /** User ObjectId to the credential last put on users/{id}/credential/pin. */
    private final Map<String, Map<String, String>> pins = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final ServerSocket socket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cuc-stand-in");
        t.setDaemon(true);
        return t;
    });

    private CucServer(String host, int port, String user, String password, String version) throws Exception {
        this.user = user;
        this.password = password;
        this.version = version;
        create("usertemplates", fields("Alias", "voicemailusertemplate", "DisplayName", "Voice Mail User Template"));
        create("portgrouptemplates", fields("TemplateDescriptionDefault", "SCCP", "CopyTelephonyIntegrationMethodEnum", "1"));
        create("portgrouptemplates", fields("TemplateDescriptionDefault", "SIP", "CopyTelephonyIntegrationMethodEnum", "2"));
        String vms = create("vmsservers", fields("ServerName", host, "IpAddress", host)).get(0);
        store.get("vmsservers").get(vms).put("VmsServerObjectId", vms);
        socket = Https.sslContext().getServerSocketFactory().createServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), port), 50);
        Thread acceptor = new Thread(this::accept, "cuc-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the stand-in on host:port, answering only Basic user:password; its version is 8.5. */
    public static CucServer start(String host, int port, String user, String password) throws Exception {
        return start(host, port, user, password, "8.5");
    }

    public static CucServer start(String host, int port, String user, String password, String version) throws Exception {
        return new CucServer(host, port, user, password, version);
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // closing anyway
        }
        workers.shutdownNow();
    }

    /** Copies of the items of a collection ("users", "ports", "portgroups/{id}/portgroupservers" …), ObjectId first. */
    public synchronized List<Map<String, String>> list(String collection) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> item : store.getOrDefault(collection, Map.of()).values()) {
            copy.add(new LinkedHashMap<>(item));
        }
        return copy;
    }

    /** Stores items as a POST would (same checks, except the templateAlias a user needs); returns the new ObjectIds.
     *  For tests that need data there first. */
    public synchronized List<String> add(String collection, Map<String, String> fields) {
        return create(collection, new LinkedHashMap<>(fields));
    }

    /** The credential fields last put on users/{objectId}/credential/pin, or null. */
    public synchronized Map<String, String> pin(String userObjectId) {
        return pins.get(userObjectId);
    }

    /** "METHOD path" of every authorized request, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                workers.execute(() -> serve(s));
            } catch (IOException e) {
                // closed by stop(), or one failed handshake
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            // Each connection serves one request and is then closed, with Connection: close in the
            // answer. An HTTP/1.1 server otherwise keeps a connection open for further requests.
            s.setSoTimeout(30000);
            InputStream in = s.getInputStream();
            String[] head = readHead(in).split("\r?\n");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 1; i < head.length; i++) {
                int colon = head[i].indexOf(':');
                if (colon > 0) {
                    headers.put(head[i].substring(0, colon).trim(), head[i].substring(colon + 1).trim());
                }
            }
            String line = head[0].trim();
            int first = line.indexOf(' ');
            int last = line.lastIndexOf(' ');
            String length = headers.get("Content-length");
            // The body is read only by its Content-length header. A request body sent with chunked
            // transfer coding, which HTTP/1.1 servers accept, is read here as empty.
            String body = readBody(in, length == null ? 0 : Integer.parseInt(length));
            String[] answer = first < 0 || last <= first ? error(400, "malformed request line")
                    : answer(line.substring(0, first), line.substring(first, last).trim(), headers.get("Authorization"), body);
            int status = Integer.parseInt(answer[0]);
            String text = "HTTP/1.1 " + status + " " + REASONS.get(status) + "\r\n"
                    + (status == 401 ? "WWW-Authenticate: Basic realm=\"vmrest\"\r\n" : "")
                    + (answer[2] != null ? "Location: " + answer[2] + "\r\n" : "")
                    + "Content-Type: application/xml; charset=utf-8\r\nConnection: close\r\n";
            byte[] b = answer[1].getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write((text + "Content-Length: " + b.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(b);
            out.flush();
        } catch (Exception e) {
            // the client went away or sent no request
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            head.write(c);
            String h = head.toString(StandardCharsets.ISO_8859_1);
            if (h.endsWith("\r\n\r\n") || h.endsWith("\n\n")) {
                return h.trim();
            }
        }
        throw new IOException("no request");
    }

    /** Reads a UTF-8 body of the given number of bytes (Content-length). */
    private static String readBody(InputStream in, int bytes) throws IOException {
        return new String(in.readNBytes(bytes), StandardCharsets.UTF_8);
    }

    /** {status, body, location} for one request. */
    private synchronized String[] answer(String method, String target, String authorization, String body) {
        if (authorization == null || !authorization.startsWith("Basic ") || !new String(Base64.getMimeDecoder()
                .decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).equals(user + ":" + password)) {
            return error(401, "authentication failed");
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> params = new LinkedHashMap<>();
        if (q >= 0) {
            for (String p : target.substring(q + 1).split("&")) {
                int eq = p.indexOf('=');
                params.put(decode(eq < 0 ? p : p.substring(0, eq)), eq < 0 ? "" : decode(p.substring(eq + 1)));
            }
        }
        requests.add(method + " " + target);
        if (!path.startsWith("/vmrest/")) {
            return error(404, "no such resource " + path);
        }
        String[] parts = path.substring("/vmrest/".length()).replaceAll("/+$", "").split("/");
        try {
            if (parts.length == 1 && parts[0].equals("version") && method.equals("GET")) {
                return new String[]{"200", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><VersionInfo>"
                        + "<name>vmrest</name><version>" + escape(version) + "</version></VersionInfo>", null};
            }
            if (parts.length == 4 && parts[0].equals("users") && parts[2].equals("credential") && parts[3].equals("pin")
                    && method.equals("PUT")) {
                item("users", parts[1]);
                pins.put(parts[1], parse(body, "Credential"));
                return new String[]{"204", "", null};
            }
            if (parts.length == 3 && parts[0].equals("portgroups") && parts[2].equals("reset") && method.equals("PUT")) {
                item("portgroups", parts[1]);
                return new String[]{"204", "", null};
            }
            boolean nested = parts.length >= 3 && parts[0].equals("portgroups") && parts[2].equals("portgroupservers");
            if (nested) {
                item("portgroups", parts[1]);
            }
            int k = nested ? 3 : 1;
            String collection = String.join("/", List.of(parts).subList(0, k));
            String kind = parts[k - 1];
            if (!KINDS.containsKey(kind) || parts.length > k + 1) {
                return error(404, "no such resource " + path);
            }
            String id = parts.length == k + 1 ? parts[k] : null;
            String[] tags = KINDS.get(kind)[0];
            if (method.equals("GET") && id == null) {
                return new String[]{"200", listXml(collection, tags, params.get("query")), null};
            }
            if (method.equals("GET")) {
                return new String[]{"200", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                        + itemXml(collection, tags[1], item(collection, id)), null};
            }
            if (BUILT_IN.contains(kind)) {
                return error(405, kind + " are read only");
            }
            if (method.equals("POST") && id == null) {
                if (kind.equals("users")) {
                    String template = params.get("templateAlias");
                    if (template == null || store.get("usertemplates").values().stream()
                            .noneMatch(t -> t.get("Alias").equalsIgnoreCase(template))) {
                        throw new Fault(400, "templateAlias names no user template: " + template);
                    }
                }
                List<String> ids = create(collection, parse(body, tags[1]));
                String location = "/vmrest/" + collection + "/" + ids.get(0);
                return new String[]{"201", location, location};
            }
            if (method.equals("PUT") && id != null) {
                Map<String, String> changed = new LinkedHashMap<>(item(collection, id));
                changed.putAll(parse(body, tags[1]));
                check(collection, kind, changed, id);
                store.get(collection).put(id, changed);
                return new String[]{"204", "", null};
            }
            if (method.equals("DELETE") && id != null) {
                item(collection, id);
                store.get(collection).remove(id);
                store.remove(collection + "/" + id + "/portgroupservers");
                pins.remove(id);
                return new String[]{"204", "", null};
            }
            return error(405, method + " not allowed on " + path);
        } catch (Fault f) {
            return error(f.status, f.getMessage());
        }
    }

    /** Stores new items (ports: NumberOfPorts of them) after the checks a server makes; returns their ObjectIds. */
    private List<String> create(String collection, Map<String, String> fields) {
        String kind = collection.substring(collection.lastIndexOf('/') + 1);
        check(collection, kind, fields, null);
        int count = 1;
        if (kind.equals("ports")) {
            try {
                count = Integer.parseInt(fields.remove("NumberOfPorts").trim());
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1) {
                throw new Fault(400, "NumberOfPorts must be a positive number");
            }
        }
        List<String> ids = new ArrayList<>();
        Map<String, Map<String, String>> items = store.computeIfAbsent(collection, c -> new LinkedHashMap<>());
        for (int i = 0; i < count; i++) {
            String id = UUID.randomUUID().toString();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("ObjectId", id);
            item.putAll(fields);
            if (kind.equals("ports")) {
                item.put("DisplayName", store.get("portgroups").get(fields.get("MediaPortGroupObjectId"))
                        .getOrDefault("DisplayName", "PortGroup") + "-" + (items.size() + 1));
            }
            items.put(id, item);
            ids.add(id);
        }
        return ids;
    }

    private void check(String collection, String kind, Map<String, String> fields, String self) {
        String[][] rules = KINDS.get(kind);
        for (String need : rules[1]) {
            if (fields.get(need) == null || fields.get(need).isBlank()) {
                throw new Fault(400, need + " is required");
            }
        }
        for (String unique : rules[2]) {
            String value = fields.get(unique);
            for (Map<String, String> other : store.getOrDefault(collection, Map.of()).values()) {
                if (value != null && !other.get("ObjectId").equals(self) && value.equalsIgnoreCase(other.get(unique))) {
                    throw new Fault(400, "an object with " + unique + " " + value + " exists");
                }
            }
        }
        for (Map.Entry<String, String> ref : REFERENCES.entrySet()) {
            String value = fields.get(ref.getKey());
            if (value != null && !store.getOrDefault(ref.getValue(), Map.of()).containsKey(value)) {
                throw new Fault(400, ref.getKey() + " " + value + " names no object");
            }
        }
    }

    private Map<String, String> item(String collection, String id) {
        Map<String, String> item = store.getOrDefault(collection, Map.of()).get(id);
        if (item == null) {
            throw new Fault(404, "no object " + id + " in " + collection);
        }
        return item;
    }

    private String listXml(String collection, String[] tags, String query) {
        String field = null;
        String op = null;
        String value = null;
        if (query != null) {
            Matcher m = QUERY.matcher(query);
            if (!m.matches()) {
                throw new Fault(400, "query not understood: " + query);
            }
            field = m.group(1);
            op = m.group(2).toLowerCase();
            value = m.group(3).toLowerCase();
        }
        StringBuilder items = new StringBuilder();
        int total = 0;
        for (Map<String, String> item : store.getOrDefault(collection, Map.of()).values()) {
            if (field != null) {
                String f = field;
                String have = item.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(f))
                        .map(e -> e.getValue().toLowerCase()).findFirst().orElse(null);
                if (have == null || (op.equals("is") ? !have.equals(value) : !have.startsWith(value))) {
                    continue;
                }
            }
            items.append(itemXml(collection, tags[1], item));
            total++;
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><" + tags[0] + " total=\"" + total + "\">"
                + items + "</" + tags[0] + ">";
    }

    private static String itemXml(String collection, String tag, Map<String, String> item) {
        StringBuilder x = new StringBuilder("<" + tag + "><URI>/vmrest/" + collection + "/" + item.get("ObjectId") + "</URI>");
        item.forEach((k, v) -> x.append('<').append(k).append('>').append(escape(v)).append("</").append(k).append('>'));
        return x.append("</").append(tag).append('>').toString();
    }

    /** The text of each child element of the body's root, which must be the given element. */
    private static Map<String, String> parse(String body, String root) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element e = f.newDocumentBuilder().parse(new InputSource(new StringReader(body))).getDocumentElement();
            if (!e.getTagName().equals(root)) {
                throw new Fault(400, "expected " + root + ", got " + e.getTagName());
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE && !n.getNodeName().equals("ObjectId")) {
                    fields.put(n.getNodeName(), n.getTextContent());
                }
            }
            return fields;
        } catch (Fault f) {
            throw f;
        } catch (Exception ex) {
            throw new Fault(400, "body is not XML: " + ex.getMessage());
        }
    }

    private static Map<String, String> fields(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String[] error(int status, String message) {
        return new String[]{String.valueOf(status), "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<ErrorDetails><errors><code>" + REASONS.get(status).toUpperCase().replace(' ', '_') + "</code><message>"
                + escape(message) + "</message></errors></ErrorDetails>", null};
    }

    private static final class Fault extends RuntimeException {
        final int status;

        Fault(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
