// Stand-in for the content platform's social URL: conversations and messages, profiles, reporter posts, media uploads.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubs.server.Store.*;
import static stubs.server.StubServer.status;

@SuppressWarnings("unchecked")
final class Social {
    private final StubServer server;
    private final Store s;

    Social(StubServer server) {
        this.server = server;
        this.s = server.store;
    }

    void routes() {
        messenger();
        profiles();
        reporter();
        server.route("GET", "/social/tempt", true, r -> obj("tempt", md5(r.uid + r.q("path") + s.nextId())));
        server.route("POST", "/social/upload-media", true, r -> {
            Map<String, Object> b = r.json();
            return server.upload(Base64.getMimeDecoder().decode(str(b.get("image"))), str(b.get("mimeType")));
        });
        server.route("POST", "/social/upload-media/addin/([^/]+)/vimeo/upload/", true, r -> {
            String videoId = String.valueOf(s.nextId());
            s.uploads.put("video-" + videoId, new Object[]{"video/mp4", new byte[0], num(r.json().get("size"))});
            return obj("uploadUrl", server.socialUrl() + "video-upload/" + videoId, "videoId", videoId);
        });
        // The resumable (tus) upload target handed out above: one PATCH with the whole file.
        server.route("PATCH", "/social/video-upload/([^/]+)", false, r -> {
            Object[] video = s.uploads.get("video-" + r.m.group(1));
            if (video == null) return status(404, obj("error", "unknown upload"));
            video[1] = r.body;
            return new StubServer.Resp(204, "text/plain", new byte[0], Map.of("Upload-Offset", String.valueOf(r.body.length), "Tus-Resumable", "1.0.0"));
        });
    }

    // ---- messenger ----

    private void messenger() {
        server.route("GET", "/social/conversations", true, r -> {
            long since = r.q("sinceDate") == null ? 0 : Long.parseLong(r.q("sinceDate"));
            return obj("conversations", s.conversations.values().stream()
                    .filter(c -> list(c.get("members")).contains(r.uid) && ms(c.get("mdate")) > since).map(c -> conversation(c, r.uid)).toList());
        });
        server.route("POST", "/social/conversations", true, r -> {
            Map<String, Object> b = r.json();
            List<Object> members = new ArrayList<>(new LinkedHashSet<>(list(b.get("members"))));
            if (!members.contains(r.uid)) members.add(0, r.uid);
            String type = Objects.toString(b.get("type"), "personal");
            Optional<Map<String, Object>> same = s.conversations.values().stream().filter(c -> type.equals(c.get("type")) && !"group".equals(type)
                    && new HashSet<>(list(c.get("members"))).equals(new HashSet<>(members))).findFirst();
            if (same.isPresent()) return obj("conversation", conversation(same.get(), r.uid));
            String now = iso(System.currentTimeMillis());
            Map<String, Object> c = obj("id", String.valueOf(s.nextId()), "members", members, "cdate", now, "mdate", now, "type", type,
                    "props", obj("name", b.get("name"), "image", b.get("image")), "auto", false);
            s.conversations.put(str(c.get("id")), c);
            return obj("conversation", conversation(c, r.uid));
        });
        server.route("POST", "/social/conversations/profiles", true, r -> {
            Map<String, Object> b = r.json();
            Set<String> uids = new LinkedHashSet<>();
            for (Object u : list(b.get("uids"))) uids.add(str(u));
            if (b.get("uids") == null) s.conversations.values().stream().filter(c -> list(c.get("members")).contains(r.uid))
                    .forEach(c -> list(c.get("members")).forEach(u -> uids.add(str(u))));
            long since = num(b.get("since"));
            uids.removeIf(u -> s.users.containsKey(u) && num(s.users.get(u).get("mdate")) <= since && since > 0);
            return s.profilesResponse(uids, false);
        });
        server.route("POST", "/social/conversations/([^/]+)/members", true, r -> member(r, c -> {
            Map<String, Object> b = r.json();
            List<Object> members = (List<Object>) c.get("members");
            for (Object u : list(b.get("uids")))
                if ("remove".equals(b.get("action"))) members.remove(u);
                else if (!members.contains(u)) members.add(u);
            c.put("mdate", iso(System.currentTimeMillis()));
            return obj("members", members);
        }));
        server.route("PUT", "/social/conversations/([^/]+)", true, r -> member(r, c -> {
            Map<String, Object> b = r.json();
            c.put("props", obj("name", b.get("name"), "image", b.get("image")));
            c.put("mdate", iso(System.currentTimeMillis()));
            return obj("mdate", c.get("mdate"));
        }));
        server.route("GET", "/social/conversations/([^/]+)/messages", true, r -> member(r, c -> {
            long since = r.q("since") == null ? 0 : Long.parseLong(r.q("since"));
            long before = r.q("before") == null ? Long.MAX_VALUE : Long.parseLong(r.q("before"));
            int max = r.q("max") == null ? 50 : Integer.parseInt(r.q("max"));
            List<Map<String, Object>> found = messagesOf(c).stream().filter(m -> ms(m.get("cdate")) > since && ms(m.get("cdate")) < before).toList();
            return obj("messages", found.subList(Math.max(0, found.size() - max), found.size()));
        }));
        server.route("POST", "/social/conversations/([^/]+)/message", true, r -> member(r, c -> {
            Map<String, Object> b = r.json();
            String now = iso(System.currentTimeMillis());
            Map<String, Object> m = obj("id", "m" + s.nextId(), "conversation", c.get("id"), "from", r.uid, "cdate", now,
                    "message", b.get("message"), "status", true, "type", "user",
                    "meta", b.get("meta"), "attachments", b.get("attachments"));
            s.messages.add(m);
            c.put("mdate", now);
            for (Object u : list(c.get("members"))) if (!r.uid.equals(u)) server.push(str(u), "new-chat-message", obj("data", obj("message", m)));
            return obj("message", m);
        }));
        server.route("POST", "/social/conversations/([^/]+)/media", true, r -> member(r, c -> {
            Object[] part = part(r, "media");
            if (part == null) return status(400, obj("error", "part media missing"));
            return server.upload((byte[]) part[1], (String) part[0]);
        }));
    }

    interface ConversationHandler { Object handle(Map<String, Object> conversation) throws Exception; }

    /** Runs h on the path's conversation when the signed-in user is a member. */
    private Object member(StubServer.Req r, ConversationHandler h) throws Exception {
        Map<String, Object> c = s.conversations.get(r.m.group(1));
        if (c == null || !list(c.get("members")).contains(r.uid)) return status(404, obj("error", "no such conversation"));
        return h.handle(c);
    }

    private List<Map<String, Object>> messagesOf(Map<String, Object> c) {
        return s.messages.stream().filter(m -> Objects.equals(m.get("conversation"), c.get("id")))
                .sorted(Comparator.comparingLong(m -> ms(m.get("cdate")))).toList();
    }

    /** A conversation as the user sees it: last seen date, unread count, latest message. */
    private Map<String, Object> conversation(Map<String, Object> stored, String uid) {
        Map<String, Object> c = copy(stored);
        Object seen = s.lastSeen.getOrDefault(str(c.get("id")), Map.of()).get(uid);
        List<Map<String, Object>> msgs = messagesOf(stored);
        c.put("lastSeenMsgDate", seen);
        c.put("newMsgCount", msgs.stream().filter(m -> !uid.equals(m.get("from")) && ms(m.get("cdate")) > ms(seen)).count());
        c.put("latestMsg", msgs.isEmpty() ? null : msgs.get(msgs.size() - 1));
        return c;
    }

    /** The named part of a multipart body: {content type, bytes}. */
    private static Object[] part(StubServer.Req r, String name) {
        String type = Objects.toString(r.headers.get("content-type"), "");
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] body = r.body;
        String latin = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (int start = latin.indexOf(boundary); start >= 0; ) {
            int next = latin.indexOf(boundary, start + boundary.length());
            if (next < 0) break;
            String partText = latin.substring(start + boundary.length(), next);
            int headerEnd = partText.indexOf("\r\n\r\n");
            String headers = partText.substring(0, Math.max(headerEnd, 0));
            if (headerEnd >= 0 && headers.contains("name=\"" + name + "\"")) {
                String partType = headers.lines().filter(l -> l.toLowerCase().startsWith("content-type:")).map(l -> l.substring(13).trim()).findFirst().orElse(null);
                int from = start + boundary.length() + headerEnd + 4, to = next - 2;
                return new Object[]{partType, Arrays.copyOfRange(body, from, to)};
            }
            start = next;
        }
        return null;
    }

    // ---- profiles ----

    private void profiles() {
        server.route("GET", "/social/profiles", true, r -> {
            long since = r.q("sinceDate") == null ? 0 : Long.parseLong(r.q("sinceDate"));
            return s.profilesResponse(s.users.keySet().stream().filter(u -> num(s.users.get(u).get("mdate")) > since || since == 0).toList(), false);
        });
        server.route("POST", "/social/profiles", true, r -> {
            Map<String, Object> b = r.json();
            long since = num(b.get("sinceDate"));
            Set<String> uids = new LinkedHashSet<>();
            for (Object u : list(b.get("newProfiles"))) uids.add(str(u));
            for (Object u : list(b.get("updateProfiles"))) if (s.users.containsKey(str(u)) && num(s.users.get(str(u)).get("mdate")) > since) uids.add(str(u));
            if (b.get("groups") != null) {
                List<String> groups = Arrays.asList(str(b.get("groups")).split(","));
                for (String u : s.users.keySet())
                    if (list(s.profile(u).get("groups")).stream().anyMatch(groups::contains) && (since == 0 || num(s.users.get(u).get("mdate")) > since)) uids.add(u);
            } else if (b.get("newProfiles") == null && b.get("updateProfiles") == null) uids.addAll(s.users.keySet());
            return s.profilesResponse(uids, Boolean.TRUE.equals(b.get("profilesHash")));
        });
        server.route("GET", "/social/v2/profiles", true, r -> {
            String q = Objects.toString(r.q("q"), "").toLowerCase();
            return s.profilesResponse(s.users.keySet().stream().filter(u -> !u.equals(r.uid) && s.displayName(u).toLowerCase().contains(q)).toList(), false);
        });
        // today's and upcoming birthdays: everyone with a date of birth (the app orders them by the next date)
        server.route("GET", "/social/v2/profiles/birthdays", true, r -> s.profilesResponse(s.users.keySet().stream()
                .filter(u -> Objects.toString(s.profile(u).get("dateOfBirth"), "").length() >= 10).toList(), false));
        server.route("GET", "/social/v2/profiles/connections", true, r -> {
            long since = r.q("since") == null ? 0 : Long.parseLong(r.q("since"));
            Map<String, Object> u = s.users.get(r.uid);
            List<String> uids = since > 0 && num(u.get("connectionsMdate")) <= since ? List.of() : list(u.get("connections")).stream().map(Store::str).toList();
            return s.profilesResponse(uids, false);
        });
    }

    // ---- reporter posts ----

    private void reporter() {
        server.route("POST", "/social/article", true, r -> save(r, null));
        server.route("PUT", "/social/article/([^/]+)", true, r -> {
            Map<String, Object> a = s.articles.get(r.m.group(1));
            return a == null || !r.uid.equals(a.get("authorUid")) ? status(404, obj("error", "no such post")) : save(r, a);
        });
        server.route("POST", "/social/article/([^/]+)/delete", true, r -> {
            Map<String, Object> a = s.articles.get(r.m.group(1));
            if (a == null || !r.uid.equals(a.get("authorUid"))) return status(404, obj("error", "no such post"));
            s.articles.remove(r.m.group(1));
            return obj("deleted", r.m.group(1));
        });
    }

    private Object save(StubServer.Req r, Map<String, Object> existing) {
        Map<String, Object> b = r.json(), post = map(b.get("article"));
        String now = iso(System.currentTimeMillis());
        Map<String, Object> a = existing != null ? existing : obj("id", String.valueOf(s.nextId()), "cdate", now, "authorUid", r.uid);
        for (String k : List.of("title", "content", "author", "meta", "media")) a.put(k, post.get(k));
        a.put("descr", post.get("content")); // the post's text, as every article has its descr
        a.put("mdate", now);
        a.put("sources", b.get("sources"));
        a.put("tags", b.get("tags") == null ? List.of() : b.get("tags"));
        s.articles.put(str(a.get("id")), a);
        return obj("articleId", num(a.get("id")), "article", s.article(a, r.uid));
    }
}
