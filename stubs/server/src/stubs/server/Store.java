// Stand-in for the platform's databases: the in-memory store behind the local stand-in server, seeded from stubs/server/data.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unchecked")
final class Store {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    final Path dataDir;
    final Map<String, Object> platform, conf, remote, fifa;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final List<Map<String, Object>> comments, notifications, messages, inserts, ads, events = new ArrayList<>();
    final Map<String, Map<String, Object>> conversations = new LinkedHashMap<>();
    /** conversation id -> uid -> last seen message date, as the app sent it */
    final Map<String, Map<String, Object>> lastSeen = new HashMap<>();
    final Map<String, Long> lastAcknowledged = new HashMap<>();
    /** form id -> answers: {uid, responses, publicOptIn} */
    final Map<String, List<Map<String, Object>>> formAnswers = new HashMap<>();
    /** uploaded media and videos: name -> {mimeType, bytes} */
    final Map<String, Object[]> uploads = new HashMap<>();
    /** checked-in tickets: event + "\n" + ticket */
    final Set<String> checkIns = new HashSet<>();
    private final AtomicLong ids = new AtomicLong(90000);

    Store(Path dataDir, String serverUrl) throws IOException {
        this.dataDir = dataDir;
        platform = load("platform.json", serverUrl);
        conf = load("conf.json", serverUrl);
        remote = load("remote.json", serverUrl);
        fifa = load("player.json", serverUrl);
        for (Object u : list(load("profiles.json", serverUrl).get("users"))) users.put(str(map(u).get("uid")), map(u));
        Map<String, Object> a = load("articles.json", serverUrl);
        for (Object o : list(a.get("articles"))) articles.put(str(map(o).get("id")), map(o));
        map(a.get("likes")).forEach((id, uids) -> likes.put(id, new LinkedHashSet<>((List<String>) (List<?>) list(uids))));
        comments = (List<Map<String, Object>>) (List<?>) list(a.get("comments"));
        Map<String, Object> c = load("conversations.json", serverUrl);
        for (Object o : list(c.get("conversations"))) conversations.put(str(map(o).get("id")), map(o));
        messages = (List<Map<String, Object>>) (List<?>) list(c.get("messages"));
        notifications = (List<Map<String, Object>>) (List<?>) list(load("notifications.json", serverUrl).get("notifications"));
        Map<String, Object> s = load("schedule.json", serverUrl);
        inserts = (List<Map<String, Object>>) (List<?>) list(s.get("inserts"));
        ads = (List<Map<String, Object>>) (List<?>) list(s.get("ads"));
    }

    private Map<String, Object> load(String name, String serverUrl) throws IOException {
        return map(parse(Files.readString(dataDir.resolve(name)).replace("{server}", serverUrl)));
    }

    long nextId() { return ids.incrementAndGet(); }

    // ---- JSON helpers: plain maps and lists, whole numbers as Long ----

    static Object parse(String text) {
        try {
            return text == null || text.isBlank() ? null : norm(JSON.fromJson(text));
        } catch (IOException e) {
            throw new IllegalArgumentException("bad JSON: " + e.getMessage());
        }
    }

    static String json(Object value) { return JSON.toJson(value); }

    private static Object norm(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> r = new LinkedHashMap<>();
            m.forEach((k, v) -> r.put((String) k, norm(v)));
            return r;
        }
        if (o instanceof List<?> l) {
            List<Object> r = new ArrayList<>();
            for (Object v : l) r.add(norm(v));
            return r;
        }
        return o;
    }

    /** A deep copy, so that answers never share maps with the store. */
    static <T> T copy(T o) { return (T) parse(json(o)); }

    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    static String str(Object o) { return o == null ? null : o instanceof Double || o instanceof Long ? String.valueOf(((Number) o).longValue()) : o.toString(); }

    static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try { return o == null ? 0 : Long.parseLong(o.toString().trim()); } catch (NumberFormatException e) { return 0; }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A date on the wire: ISO-8601 in UTC. */
    static String iso(long ms) { return Instant.ofEpochMilli(ms).toString(); }

    /** Epoch ms of a date given as ms or as ISO-8601 text; 0 when absent or unreadable. */
    static long ms(Object date) {
        if (date == null || date instanceof Number) return num(date);
        String s = date.toString();
        try { return Instant.parse(s).toEpochMilli(); } catch (RuntimeException e) { /* try the next form */ }
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (RuntimeException e) { /* try the next form */ }
        // the app writes "yyyy-MM-dd HH:mm:ss" in UTC
        try { return java.time.LocalDateTime.parse(s.replace(' ', 'T')).toInstant(java.time.ZoneOffset.UTC).toEpochMilli(); } catch (RuntimeException e) { return num(s); }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users ----

    static final List<String> PROFILE_FIELDS = List.of("prefix", "firstName", "middleName", "lastName", "fullName",
            "jobTitle", "office", "company", "department", "phone", "email", "profileImageUrl", "dateOfBirth",
            "biography", "language", "variationLanguage");

    Map<String, Object> prefs(String uid) {
        return (Map<String, Object>) users.get(uid).computeIfAbsent("preferences", k -> new LinkedHashMap<>());
    }

    /** A user's public profile: attributes overlaid with the profile fields the user set as preferences. */
    Map<String, Object> profile(String uid) {
        Map<String, Object> u = users.get(uid), p = copy(map(u.get("attributes"))), prefs = map(u.get("preferences"));
        for (String f : PROFILE_FIELDS) if (prefs.containsKey(f)) p.put(f, prefs.get(f));
        p.put("uid", uid);
        return p;
    }

    String displayName(String uid) {
        Map<String, Object> p = profile(uid);
        return (Objects.toString(p.get("firstName"), "") + " " + Objects.toString(p.get("lastName"), "")).trim();
    }

    /** ProfilesResponse for the given users. */
    Map<String, Object> profilesResponse(Collection<String> uids, boolean withHash) {
        List<Object> out = new ArrayList<>();
        long mdate = 0;
        for (String uid : uids) {
            if (!users.containsKey(uid)) continue;
            // the content is shaped like the user JSON: the app reads attributes.<field>
            out.add(obj("uid", uid, "content", json(obj("uid", uid, "attributes", profile(uid)))));
            mdate = Math.max(mdate, num(users.get(uid).get("mdate")));
        }
        return obj("deleted", new ArrayList<>(), "modificationDate", mdate == 0 ? null : mdate,
                "now", System.currentTimeMillis(), "profiles", out,
                "profilesHash", withHash ? md5(json(out)) : null);
    }

    /** Applies a "#set" / "#unset" preferences change; keys are dotted paths. */
    void changePreferences(String uid, Map<String, Object> change) {
        Map<String, Object> prefs = prefs(uid);
        map(change.get("#set")).forEach((path, value) -> {
            String[] keys = path.split("\\.");
            Map<String, Object> m = prefs;
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(m.get(keys[i]) instanceof Map)) m.put(keys[i], new LinkedHashMap<>());
                m = map(m.get(keys[i]));
            }
            m.put(keys[keys.length - 1], value);
        });
        for (Object path : list(change.get("#unset"))) {
            String[] keys = path.toString().split("\\.");
            Map<String, Object> m = prefs;
            for (int i = 0; i < keys.length - 1 && m != null; i++) m = m.get(keys[i]) instanceof Map ? map(m.get(keys[i])) : null;
            if (m != null) m.remove(keys[keys.length - 1]);
        }
        users.get(uid).put("mdate", System.currentTimeMillis());
    }

    // ---- articles ----

    Map<String, Object> article(Map<String, Object> stored, String uid) { return article(stored, uid, null); }

    /** An article as the given user sees it, in the language asked for where it has a translation: counts and the liked flag come from the store. */
    Map<String, Object> article(Map<String, Object> stored, String uid, String lang) {
        Map<String, Object> a = copy(stored);
        a.putAll(map(map(a.remove("translations")).get(lang)));
        String id = str(a.get("id"));
        Set<String> l = likes.getOrDefault(id, Set.of());
        a.put("id", id);
        a.put("numLikes", l.size());
        a.put("liked", l.contains(uid));
        a.put("numComments", comments.stream().filter(c -> id.equals(str(c.get("article"))) && !Boolean.TRUE.equals(c.get("deleted"))).count());
        return a;
    }

    List<Long> sourceIds(Map<String, Object> article) {
        List<Long> r = new ArrayList<>();
        for (Object s : list(article.get("sources"))) r.add(num(s));
        return r;
    }

    /** The conf's source records, by id. */
    Map<Long, Object> sources() {
        Map<Long, Object> r = new LinkedHashMap<>();
        for (Object ch : list(conf.get("channels")))
            for (Object s : list(map(ch).get("sources"))) r.putIfAbsent(num(map(s).get("id")), s);
        return r;
    }

    List<Object> sourcesOf(Map<String, Object> article) {
        Map<Long, Object> all = sources();
        List<Object> r = new ArrayList<>();
        for (Long id : sourceIds(article)) if (all.containsKey(id)) r.add(all.get(id));
        return r;
    }

    /** The source ids of a channel in the conf. */
    Set<Long> channelSources(long channelId) {
        Set<Long> r = new HashSet<>();
        for (Object ch : list(conf.get("channels")))
            if (num(map(ch).get("id")) == channelId) for (Object s : list(map(ch).get("sources"))) r.add(num(map(s).get("id")));
        return r;
    }

    /** Articles newest first. */
    List<Map<String, Object>> articlesByDate() {
        List<Map<String, Object>> r = new ArrayList<>(articles.values());
        r.sort(Comparator.comparingLong((Map<String, Object> a) -> ms(a.get("cdate"))).reversed());
        return r;
    }
}
