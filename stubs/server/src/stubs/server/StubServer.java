// Stand-in for the platform servers (base, social, proxy, socket.io, sign-in, player data): one local HTTP server on loopback.
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.Store.*;

/**
 * Settings: stub.port / STUB_PORT (HTTP, 0 = a free port), stub.socketPort / STUB_SOCKET_PORT (socket.io, 0 = a free
 * port), stub.data / STUB_DATA (the data folder, default stubs/server/data). URLs: base {@link #baseUrl()}, social,
 * proxy (the host root), login, player data (the host root), socket.
 */
public final class StubServer {
    /** An answer with its own status, type or headers. */
    record Resp(int status, String type, byte[] body, Map<String, String> headers) {
        static Resp json(int status, Object body) { return new Resp(status, "application/json", Store.json(body).getBytes(StandardCharsets.UTF_8), Map.of()); }
    }

    /** One request, after the token check. */
    static final class Req {
        String method, path, uid, token;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] body;
        Matcher m;

        String q(String k) { return query.get(k); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        Map<String, Object> json() { return map(parse(text())); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, boolean auth, Handler h) {}

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool();
    private final SocketIOServer socket;
    private final int socketPort;
    final Store store;
    /** token -> uid; a token not (or no longer) here answers 498 */
    private final Map<String, String> tokens = new ConcurrentHashMap<>(), codes = new ConcurrentHashMap<>(), socketTokens = new ConcurrentHashMap<>();
    private final Set<String> busy = ConcurrentHashMap.newKeySet();

    private StubServer(int port, int socketPort, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        this.socketPort = socketPort != 0 ? socketPort : freePort();
        store = new Store(dataDir, "http://127.0.0.1:" + http.getAddress().getPort());
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(this.socketPort);
        c.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(c);
        socket.addConnectListener(this::socketConnected);
        signIn();
        new Platform(this).routes();
        new Social(this).routes();
        playerData();
        files();
        plugins();
    }

    /** Starts a server with the settings from system properties or the environment. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer(Integer.parseInt(setting("stub.port", "0")), Integer.parseInt(setting("stub.socketPort", "0")),
                Path.of(setting("stub.data", "stubs/server/data")));
        s.http.start();
        s.socket.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
        socket.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start();
        System.out.println("base " + s.baseUrl() + "\nsocial " + s.socialUrl() + "\nproxy " + s.proxyUrl() + "\nlogin " + s.loginUrl()
                + "\nfifa " + s.fifaPlayerUrl() + "\nsocket " + s.socketUrl());
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public String baseUrl() { return url() + "/base/"; }

    public String socialUrl() { return url() + "/social/"; }

    public String proxyUrl() { return url() + "/"; }

    public String loginUrl() { return url() + "/login/"; }

    public String fifaPlayerUrl() { return url() + "/"; }

    public String socketUrl() { return "http://127.0.0.1:" + socketPort + "/"; }

    public String magazine() { return str(store.platform.get("magazine")); }

    /** A sign-in code for the user, as the login page hands it to the app's redirect URI. */
    public String issueCode(String uid) {
        String code = UUID.randomUUID().toString();
        codes.put(code, uid);
        return code;
    }

    /** The token's later requests answer HTTP 498 (token expired). */
    public void expireToken(String token) { tokens.remove(token); }

    /** Every token issued so far expires. */
    public void expireAllTokens() { tokens.clear(); }

    /** The proxy's next request for the file [name] answers 503, as a busy server does. */
    public void busyOnce(String name) { busy.add(name); }

    /** The remote config's general setting [key] is [value] from the app's next fetch on (null: not set). */
    public void generalConfig(String key, Object value) {
        synchronized (store) {
            Map<String, Object> general = map(map(map(store.remote.get("app")).get("config")).get("general"));
            if (value == null) general.remove(key);
            else general.put(key, value);
        }
    }

    /** A copy of what the store holds for the user (e.g. the push token the app registered). */
    public Map<String, Object> user(String uid) {
        synchronized (store) { return copy(store.users.get(uid)); }
    }

    /** Copies of the inbox events the store kept for the user without an effect of their own (e.g. push_clicked). */
    public List<Map<String, Object>> events(String uid) {
        synchronized (store) { return store.events.stream().filter(e -> uid.equals(e.get("uid"))).map(e -> copy(map(e.get("event")))).toList(); }
    }

    private static String setting(String key, String def) {
        String v = System.getProperty(key, System.getenv(key.replace("stub.", "STUB_").replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase()));
        return v == null ? def : v;
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    // ---- routing ----

    void route(String method, String path, boolean auth, Handler h) { routes.add(new Route(method, Pattern.compile(path), auth, h)); }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            URI uri = ex.getRequestURI();
            r.method = ex.getRequestMethod();
            r.path = uri.getRawPath();
            r.query = query(uri.getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            r.body = ex.getRequestBody().readAllBytes();
            resp = dispatch(r);
        } catch (IllegalArgumentException e) {
            resp = Resp.json(400, obj("error", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, obj("error", String.valueOf(e)));
        }
        resp.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", resp.type());
        ex.sendResponseHeaders(resp.status(), resp.body().length == 0 ? -1 : resp.body().length);
        try (OutputStream o = ex.getResponseBody()) { o.write(resp.body()); }
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(r.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method().equals(r.method)) continue;
            r.m = m;
            r.token = r.headers.get("x-iz-auth-token-user");
            r.uid = r.token == null ? null : tokens.get(r.token);
            // an expired or unknown token (e.g. from before a restart) answers 498, so the app signs in again
            if (route.auth() && r.token == null) return Resp.json(401, obj("error", "not signed in"));
            if (route.auth() && r.uid == null) return Resp.json(498, obj("error", "token expired"));
            synchronized (store) { // answers are written out before the next request changes the store
                Object out = route.h().handle(r);
                if (out instanceof Resp resp) return resp;
                if (out instanceof byte[] b) return new Resp(200, "application/octet-stream", b, Map.of());
                if (out instanceof String s) return new Resp(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), Map.of());
                return Resp.json(200, out);
            }
        }
        return Resp.json(pathFound ? 405 : 404, obj("error", r.method + " " + r.path));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return q;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static Resp status(int code, Object body) { return Resp.json(code, body); }

    // ---- sign-in ----

    private void signIn() {
        // The login page: a link per user; with ?user= it signs that user in and goes back to the app.
        route("GET", "/login/(login)?", false, r -> {
            String redirect = Objects.requireNonNullElse(r.q("redirectUrl"), "");
            String uid = r.q("user");
            if (uid != null && store.users.containsKey(uid)) {
                String to = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issueCode(uid) + "&magazine=" + magazine();
                return new Resp(302, "text/plain", new byte[0], Map.of("Location", to));
            }
            StringBuilder page = new StringBuilder("<html><body><h1>Sign in</h1>");
            for (String u : store.users.keySet())
                page.append("<p><a href=\"?user=").append(u).append("&redirectUrl=").append(URLEncoder.encode(redirect, StandardCharsets.UTF_8))
                        .append("\">").append(store.displayName(u)).append("</a></p>");
            return new Resp(200, "text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), Map.of());
        });
        route("GET", "/login/+logout", false, r -> r.q("redirectUrl") == null ? "signed out"
                : new Resp(302, "text/plain", new byte[0], Map.of("Location", r.q("redirectUrl"))));
        route("POST", "/login/token", false, r -> {
            Map<String, Object> body = r.json();
            String uid = codes.remove(Objects.toString(body.get("code"), ""));
            if (!"authorization_code".equals(body.get("grant_type")) || uid == null) return status(400, obj("error", "invalid_grant"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, uid);
            return obj("token", token, "apiKey", store.platform.get("apiKey"), "magazine", magazine(), "loginURL", loginUrl(),
                    "platform", store.platform.get("platform"));
        });
        route("POST", "/login/expire", false, r -> {
            if (r.q("token") == null) expireAllTokens();
            else expireToken(r.q("token"));
            return obj();
        });
        route("POST", "/base/logout", false, r -> {
            if (r.token != null) tokens.remove(r.token);
            return obj();
        });
    }

    // ---- socket.io: pushes new chat messages to the members' open sockets ----

    /** A token for the socket's query, bound to the signed-in user. */
    String socketToken(String uid) {
        String t = UUID.randomUUID().toString();
        socketTokens.put(t, uid);
        return t;
    }

    private void socketConnected(SocketIOClient client) {
        String uid = socketTokens.get(Objects.toString(client.getHandshakeData().getSingleUrlParam("token"), ""));
        if (uid == null) {
            Packet p = new Packet(PacketType.MESSAGE);
            p.setSubType(PacketType.ERROR);
            p.setData("Invalid connection token");
            client.send(p);
            client.disconnect();
        } else client.joinRoom(uid);
    }

    void push(String uid, String event, Object data) { socket.getRoomOperations(uid).sendEvent(event, data); }

    // ---- player data (paths from the host root) ----

    private void playerData() {
        route("POST", "/v2/me", true, r -> {
            Map<String, Object> p = map(map(store.fifa.get("players")).get(r.uid));
            if (p.isEmpty()) return status(404, obj("error", "no player data"));
            List<Object> matches = new ArrayList<>();
            for (Object key : list(p.get("matches"))) matches.add(map(map(store.fifa.get("matches")).get(str(key))).get("match"));
            return obj("playerInfo", p.get("playerInfo"), "competitionInfo", p.get("competitionInfo"), "matches", matches);
        });
        route("POST", "/v2/(match|matchimages)/([^/]+)", true, r -> {
            String key = r.m.group(2);
            Map<String, Object> match = map(map(store.fifa.get("matches")).get(key));
            if (match.isEmpty() || !list(map(map(store.fifa.get("players")).get(r.uid)).get("matches")).contains(key))
                return status(404, obj("error", "no such match for this player"));
            return r.m.group(1).equals("match") ? match.get("details") : obj("personImages", match.get("images"));
        });
    }

    // ---- plugin host: an entry point answers the URL of its page for the signed-in user (redirect=true: a redirect to it); the page needs the token ----

    private void plugins() {
        route("GET", "/plugins/([^/]+)/entrypoints/([^/]+)", true, r -> {
            Map<String, Object> plugin = map(map(map(store.remote.get("app")).get("plugins")).get(r.m.group(1)));
            if (!map(plugin.get("entryPoints")).containsKey(r.m.group(2))) return status(404, obj("error", "no such entry point"));
            String page = url() + "/plugins/" + r.m.group(1) + "/pages/" + r.m.group(2);
            return "true".equals(r.q("redirect")) ? new Resp(302, "text/plain", new byte[0], Map.of("Location", page)) : obj("entrypointUrl", page);
        });
        route("GET", "/plugins/([^/]+)/pages/([^/]+)", true, r -> new Resp(200, "text/html; charset=utf-8",
                ("<html><body><h1>" + r.m.group(1) + " " + r.m.group(2) + "</h1><p>" + store.displayName(r.uid) + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8), Map.of()));
    }

    // ---- files: GET /files/<name> and the proxy GET /?url= serve the data folder's files and uploads ----

    private void files() {
        route("GET", "/files/(.+)", false, r -> file(r.m.group(1)));
        route("GET", "/", false, r -> {
            String url = r.q("url");
            if (r.token != null && r.uid == null) return status(498, obj("error", "token expired"));
            if (url == null) return status(400, obj("error", "url missing"));
            String name = url.startsWith(url() + "/files/") ? url.substring(url().length() + 7) : url.replaceAll("[?#].*", "").replaceAll(".*/", "");
            return busy.remove(name) ? status(503, obj("error", "busy")) : file(name);
        });
    }

    /** An upload, the resources zip built from data/resources, or a file of data/files. */
    private Object file(String name) throws IOException {
        Object[] upload = store.uploads.get(name);
        if (upload != null) return new Resp(200, (String) upload[0], (byte[]) upload[1], Map.of());
        if (name.equals("resources.zip")) return zip(store.dataDir.resolve("resources"));
        Path f = store.dataDir.resolve("files").resolve(name).normalize();
        if (!f.startsWith(store.dataDir.resolve("files")) || !Files.isRegularFile(f)) return status(404, obj("error", "no file " + name));
        String type = Files.probeContentType(f);
        return new Resp(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f), Map.of());
    }

    private static byte[] zip(Path dir) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out); var walk = Files.exists(dir) ? Files.walk(dir) : java.util.stream.Stream.<Path>empty()) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                z.putNextEntry(new ZipEntry(dir.relativize(p).toString().replace('\\', '/')));
                z.write(Files.readAllBytes(p));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** Keeps uploaded bytes; the answer is the media record the app stores. */
    Map<String, Object> upload(byte[] bytes, String mimeType) throws IOException {
        String name = "upload-" + store.nextId() + (mimeType != null && mimeType.contains("png") ? ".png" : ".jpg");
        store.uploads.put(name, new Object[]{mimeType == null ? "image/jpeg" : mimeType, bytes});
        Map<String, Object> media = obj("url", url() + "/files/" + name, "mimeType", mimeType);
        var img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        if (img != null) {
            media.put("w", img.getWidth());
            media.put("h", img.getHeight());
        }
        return media;
    }
}
