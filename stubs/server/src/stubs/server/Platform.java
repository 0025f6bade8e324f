// Stand-in for the content platform's base URL: conf, remote config, articles, comments, likes, inbox events, schedule, user, notifications.
package stubs.server;

import java.util.*;
import java.util.stream.Collectors;

import static stubs.server.Store.*;
import static stubs.server.StubServer.status;

@SuppressWarnings("unchecked")
final class Platform {
    private final StubServer server;
    private final Store s;

    Platform(StubServer server) {
        this.server = server;
        this.s = server.store;
    }

    void routes() {
        server.route("POST", "/base/conf", true, r -> s.conf);
        server.route("GET", "/base/v2/conf", true, r -> s.remote);
        server.route("POST", "/base/taxonomy", true, r -> s.platform.get("taxonomy"));
        server.route("GET", "/base/widgets.js", true, r -> str(s.platform.get("widgets")));
        server.route("GET", "/base/user", true, r -> {
            Map<String, Object> u = s.users.get(r.uid);
            Map<String, Object> out = obj("uid", r.uid, "attributes", u.get("attributes"), "preferences", s.prefs(r.uid), "bookmarks", u.get("bookmarks"));
            out.put("checksum", md5(json(out)));
            return out;
        });
        server.route("GET", "/base/outbox.mpl", true, r -> {
            List<Object> seen = list(s.prefs(r.uid).get("seenInAppAlerts"));
            return obj("msgs", list(s.platform.get("outbox")).stream().filter(m -> !seen.contains(map(m).get("id"))).toList());
        });
        server.route("GET", "/base/suggestedTags", true, r -> {
            Map<String, Long> counts = new HashMap<>();
            for (Map<String, Object> a : s.articles.values()) for (Object t : list(a.get("tags"))) counts.merge(str(t), 1L, Long::sum);
            int n = r.q("n") == null ? 10 : Integer.parseInt(r.q("n"));
            return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(n)
                    .map(e -> obj("tag", e.getKey(), "count", e.getValue())).toList();
        });
        articles();
        comments();
        server.route("POST", "/base/inbox.py", true, r -> {
            Map<String, Object> req = map(parse(str(r.json().get("req"))));
            for (Object m : list(req.get("msgs"))) apply(r.uid, map(m));
            return obj();
        });
        server.route("POST", "/base/schedule.mpl", true, r -> obj("schedule", obj("inserts", s.inserts.stream().map(i -> insert(i, r.uid)).toList(), "ads", s.ads)));
        notifications();
        server.route("POST", "/base/widgets-protected/event-registration/checkin", true, r -> {
            Map<String, Object> b = r.json();
            String event = str(b.get("event")), ticket = str(b.get("ticket"));
            if (event == null || event.isBlank()) return status(403, obj("reason", "INVALID_EVENT"));
            if (s.users.values().stream().noneMatch(u -> map(map(u.get("preferences")).get("tickets")).containsKey(event)))
                return status(404, obj("reason", "EVENT_NOT_FOUND"));
            for (Map<String, Object> u : s.users.values()) {
                for (Map.Entry<String, Object> t : map(map(u.get("preferences")).get("tickets")).entrySet()) {
                    if (ticket == null || !ticket.equals(t.getValue() instanceof Map ? str(map(t.getValue()).get("ticket")) : str(t.getValue()))) continue;
                    Map<String, Object> p = s.profile(str(u.get("uid")));
                    Map<String, Object> user = obj("firstName", p.get("firstName"), "lastName", p.get("lastName"), "profileImageUrl", p.get("profileImageUrl"));
                    // a ticket of another event: its holder has no registration for this one
                    if (!t.getKey().equals(event)) return status(403, obj("reason", "REGISTRATION_MISSING", "user", user));
                    if (!s.checkIns.add(event + "\n" + ticket)) return status(403, obj("reason", "USED_TICKET", "user", user));
                    return obj("reason", "valid", "user", user);
                }
            }
            return status(403, obj("reason", "INVALID_TICKET"));
        });
    }

    private void articles() {
        server.route("POST", "/base/v2/content/articles", true, r -> {
            List<Object> collections = new ArrayList<>();
            String lang = str(r.json().get("lang"));
            for (Object o : list(r.json().get("articleCollectionSpecs"))) {
                Map<String, Object> spec = map(o);
                Set<Long> sources = new HashSet<>();
                for (Object id : list(spec.get("sources"))) sources.add(num(id));
                if (sources.isEmpty()) sources = s.channelSources(num(spec.get("channelId")));
                // the whole window [offset, offset + max) in order: the app takes each one's place in it as its
                // sort and updates the articles it holds from them (the spec's "mdate" filters nothing)
                int offset = (int) num(spec.get("offset")), max = spec.get("max") == null ? 24 : (int) num(spec.get("max"));
                Set<Long> src = sources;
                List<Object> items = s.articlesByDate().stream()
                        .filter(a -> s.sourceIds(a).stream().anyMatch(src::contains))
                        .skip(offset).limit(max).map(a -> (Object) s.article(a, r.uid, lang)).toList();
                collections.add(obj("id", spec.get("id"), "articles", items));
            }
            return obj("collections", collections);
        });
        server.route("GET", "/base/v2/content/articles", true, r -> obj("articles", Arrays.stream(Objects.toString(r.q("ids"), "").split(","))
                .map(String::trim).filter(s.articles::containsKey).map(id -> detail(s.articles.get(id), r)).toList()));
        server.route("GET", "/base/v2/content/article/([^/]+)", true, r -> found(s.articles.get(r.m.group(1)), r));
        server.route("GET", "/base/v2/content/article", true, r -> found(s.articles.values().stream()
                .filter(a -> Objects.equals(str(a.get("ext")), r.q("ext"))).findFirst().orElse(null), r));
        server.route("GET", "/base/articleByLink", true, r -> {
            Object link = map(parse(r.q("req"))).get("link");
            Map<String, Object> a = s.articles.values().stream().filter(x -> Objects.equals(x.get("link"), link)).findFirst().orElse(null);
            if (a == null) return status(404, obj("error", "no article for " + link));
            Map<String, Object> out = s.article(a, r.uid, r.q("lang"));
            out.put("sources", s.sourcesOf(a));
            return out;
        });
        server.route("POST", "/base/search.mpl", true, r -> {
            Map<String, Object> b = r.json();
            String q = Objects.toString(b.get("q"), "").toLowerCase(), tag = str(b.get("tag"));
            Set<Long> channelSources = new HashSet<>();
            for (String ch : Objects.toString(b.get("channels"), "").split(",")) if (!ch.isBlank()) channelSources.addAll(s.channelSources(num(ch)));
            long since = ms(b.get("since")), until = ms(b.get("until"));
            return searchResponse(s.articlesByDate().stream().filter(a ->
                    (q.isEmpty() || (Objects.toString(a.get("title"), "") + " " + Objects.toString(a.get("descr"), "") + " " + Objects.toString(a.get("content"), "")).toLowerCase().contains(q))
                            && (tag == null || list(a.get("tags")).contains(tag))
                            && (channelSources.isEmpty() || s.sourceIds(a).stream().anyMatch(channelSources::contains))
                            && ms(a.get("cdate")) >= since && (until == 0 || ms(a.get("cdate")) <= until)), b.get("rows"), r.uid);
        });
        server.route("POST", "/base/related-articles.mpl", true, r -> {
            Map<String, Object> b = r.json();
            Map<String, Object> a = s.articles.get(str(b.get("id")));
            if (a == null) return searchResponse(java.util.stream.Stream.empty(), 0, r.uid);
            return searchResponse(s.articlesByDate().stream().filter(x -> x != a && (list(x.get("tags")).stream().anyMatch(list(a.get("tags"))::contains)
                    || s.sourceIds(x).stream().anyMatch(s.sourceIds(a)::contains))), b.get("rows"), r.uid);
        });
        server.route("GET", "/base/v2/content/article/([^/]+)/likes/users/", true, r -> {
            List<String> uids = new ArrayList<>(s.likes.getOrDefault(r.m.group(1), Set.of()));
            uids = uids.subList(0, Math.min(uids.size(), r.q("n") == null ? 100 : Integer.parseInt(r.q("n"))));
            Map<String, Object> profiles = new LinkedHashMap<>();
            if (!"false".equals(r.q("profiles"))) for (String uid : uids) if (s.users.containsKey(uid)) {
                Map<String, Object> p = s.profile(uid);
                profiles.put(uid, obj("firstName", p.get("firstName"), "lastName", p.get("lastName"), "profileImageUrl", p.get("profileImageUrl")));
            }
            return obj("uids", uids, "profiles", profiles);
        });
    }

    private Object found(Map<String, Object> a, StubServer.Req r) {
        return a == null ? status(404, obj("error", "no such article")) : detail(a, r);
    }

    private Map<String, Object> detail(Map<String, Object> a, StubServer.Req r) { return obj("article", s.article(a, r.uid, r.q("lang")), "sources", s.sourcesOf(a)); }

    /** SearchResponse: tags as one comma-joined string, and the sources of the articles found. */
    private Map<String, Object> searchResponse(java.util.stream.Stream<Map<String, Object>> found, Object rows, String uid) {
        List<Object> articles = new ArrayList<>();
        Map<Long, Object> sources = new LinkedHashMap<>(), all = s.sources();
        found.limit(rows == null ? 24 : num(rows)).forEach(a -> {
            Map<String, Object> out = s.article(a, uid);
            out.put("tags", list(a.get("tags")).stream().map(Object::toString).collect(Collectors.joining(",")));
            articles.add(out);
            for (Long id : s.sourceIds(a)) if (all.containsKey(id)) sources.put(id, all.get(id));
        });
        return obj("articles", articles, "sources", new ArrayList<>(sources.values()));
    }

    private void comments() {
        server.route("POST", "/base/articleinfo.mpl", true, r -> {
            Map<String, Object> req = map(parse(str(r.json().get("req")))), out = new LinkedHashMap<>();
            for (Object id : list(req.get("ids"))) {
                List<Object> roots = new ArrayList<>();
                for (Map<String, Object> c : s.comments) {
                    if (!str(id).equals(str(c.get("article"))) || c.get("parent_id") != null) continue;
                    Map<String, Object> root = comment(c);
                    root.put("comments", s.comments.stream().filter(x -> Objects.equals(str(x.get("parent_id")), str(c.get("id")))).map(this::comment).toList());
                    roots.add(root);
                }
                out.put(str(id), obj("comments", roots));
            }
            return obj("articles", out);
        });
        server.route("GET", "/base/recentcomments", true, r -> s.comments.stream().filter(c -> !Boolean.TRUE.equals(c.get("deleted")))
                .sorted(Comparator.comparingLong((Map<String, Object> c) -> ms(c.get("cdate"))).reversed())
                .limit(r.q("n") == null ? 10 : Long.parseLong(r.q("n")))
                .map(c -> {
                    Map<String, Object> a = s.articles.get(str(c.get("article")));
                    return obj("id", c.get("id"), "article", num(c.get("article")), "uid", c.get("uid"), "comment", c.get("comment"),
                            "author", c.get("author"), "cdate", c.get("cdate"), "sources", a == null ? List.of() : s.sourceIds(a));
                }).toList());
    }

    private Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> out = copy(c);
        out.remove("article");
        return out;
    }

    /** A form insert as the user sees it: whether the user answered, and each poll answer's votes. */
    private Map<String, Object> insert(Map<String, Object> stored, String uid) {
        Map<String, Object> i = copy(stored);
        List<Map<String, Object>> answers = s.formAnswers.getOrDefault(str(i.get("id")), List.of());
        if (answers.isEmpty()) return i;
        i.put("alreadyCompleted", answers.stream().anyMatch(a -> uid.equals(a.get("uid"))));
        for (Object q : list(i.get("questions")))
            for (Object answer : list(map(q).get("answers"))) {
                Map<String, Object> ans = map(answer);
                long votes = answers.stream().flatMap(a -> list(a.get("responses")).stream()).map(Store::map)
                        .filter(x -> num(x.get("id")) == num(map(q).get("id")) && num(x.get("response")) == num(ans.get("id"))).count();
                ans.put("votes", num(ans.get("votes")) + votes);
            }
        return i;
    }

    private void notifications() {
        server.route("GET", "/base/notifications", true, r -> obj("notifications", s.notifications.stream()
                .filter(n -> r.uid.equals(n.get("uid"))).map(n -> {
                    Map<String, Object> out = copy(n);
                    out.remove("uid");
                    return out;
                }).toList(), "lastAcknowledgedId", s.lastAcknowledged.get(r.uid)));
        server.route("DELETE", "/base/notifications", true, r -> {
            s.notifications.stream().filter(n -> r.uid.equals(n.get("uid"))).mapToLong(n -> num(n.get("id"))).max()
                    .ifPresent(id -> s.lastAcknowledged.put(r.uid, id));
            return obj("lastAcknowledgedId", s.lastAcknowledged.get(r.uid));
        });
        server.route("POST", "/base/notifications/connection", true, r -> obj("token", server.socketToken(r.uid)));
    }

    /** The effect of one inbox event (§3.3). */
    private void apply(String uid, Map<String, Object> m) {
        String item = str(m.get("item"));
        Map<String, Object> data = m.get("data") instanceof String d ? map(parse(d)) : map(m.get("data"));
        Map<String, Object> user = s.users.get(uid);
        switch (Objects.toString(m.get("msgtype"), "")) {
            case "event" -> {
                switch (Objects.toString(m.get("type"), "")) {
                    case "like_add" -> s.likes.computeIfAbsent(item, k -> new LinkedHashSet<>()).add(uid);
                    case "like_remove" -> s.likes.getOrDefault(item, new HashSet<>()).remove(uid);
                    case "favorite_add" -> { if (!list(user.get("bookmarks")).contains(item)) bookmarks(user).add(item); }
                    case "favorite_remove" -> bookmarks(user).remove(item);
                    default -> s.events.add(obj("uid", uid, "event", m));
                }
            }
            case "userPreferences" -> s.changePreferences(uid, data);
            case "registration" -> user.put("pushToken", map(m.get("extra")).get("device_token"));
            case "comment" -> {
                Map<String, Object> extra = map(m.get("extra"));
                s.comments.add(obj("id", s.nextId(), "article", num(item), "parent_id", extra.get("parent_id"), "uid", uid,
                        "comment", m.get("msg"), "author", Objects.toString(extra.get("author_name"), s.displayName(uid)),
                        "cdate", iso(m.get("cdate") == null ? System.currentTimeMillis() : ms(m.get("cdate"))), "meta", m.get("meta"), "deleted", false));
            }
            case "editComment", "deleteComment" -> s.comments.stream()
                    .filter(c -> num(c.get("id")) == num(m.get("comment")) && uid.equals(c.get("uid"))).findFirst().ifPresent(c -> {
                        if (m.get("msgtype").equals("deleteComment")) c.put("deleted", true);
                        else {
                            c.put("comment", m.get("msg"));
                            c.put("meta", m.get("meta"));
                        }
                    });
            case "form" -> {
                List<Map<String, Object>> answers = s.formAnswers.computeIfAbsent(str(m.get("formId")), k -> new ArrayList<>());
                answers.add(obj("uid", uid, "responses", m.get("responses"), "publicOptIn", m.get("publicOptIn")));
            }
            case "createPFConnections" -> {
                List<Object> connections = (List<Object>) user.computeIfAbsent("connections", k -> new ArrayList<>());
                for (Object c : list(data.get("contacts"))) if (!connections.contains(c)) connections.add(c);
                user.put("connectionsMdate", System.currentTimeMillis());
            }
            case "updateConversationLastSeenMsg" ->
                    s.lastSeen.computeIfAbsent(str(data.get("conversationId")), k -> new HashMap<>()).put(uid, data.get("lastSeenMsgDate"));
            case "readNotifications" -> {
                List<Object> ids = list(data.get("readIds")).stream().map(Store::num).collect(Collectors.toList());
                s.notifications.stream().filter(n -> uid.equals(n.get("uid")) && ids.contains(num(n.get("id")))).forEach(n -> n.put("viewed", true));
            }
            default -> s.events.add(obj("uid", uid, "event", m));
        }
    }

    private static List<Object> bookmarks(Map<String, Object> user) {
        return (List<Object>) user.computeIfAbsent("bookmarks", k -> new ArrayList<>());
    }
}
