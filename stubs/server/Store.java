/*
 * The in-memory state of the API server stand-in (see ApiServer): users, sessions, media, streams,
 * members, activities, likes, comments, people, clusters, regions, notifications, hints, feedback
 * conversations and the update logs that /users/self/updates and /streams/{id}/updates page
 * through, with the JSON shapes of lorriren/model/ex/api/data/N*.java rendered from them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.ApiError;
import static server.ApiServer.json;
import static server.ApiServer.obj;
import static server.ApiServer.time;

final class Store {

    static final int MEDIA = 0, STREAM = 1, CONTACT = 2, TAG = 3;
    static final int S_MEDIA = 0, S_COMMENTS = 1, S_LIKES = 2, S_USER = 3;

    static final class User {
        long id;
        String mobile;
        String name;
        String password;
        int gender;
        int secretType;
        String secretDigit;
        String avatarFid;
        String avatarType;
        byte[] avatar;
        String pushId;
        long createdAt = ApiServer.now();
        final Map<String, Integer> settings = new LinkedHashMap<>();
        final Set<Long> contacts = new LinkedHashSet<>();
        final Map<Long, String> contactNames = new HashMap<>();
        /** The uploaded address book: mobile to the name it has there. */
        final Map<String, String> addressBook = new LinkedHashMap<>();
        final List<long[]> log = new ArrayList<>();
        final List<String> logs = new ArrayList<>();
        final List<Hint> hints = new ArrayList<>();
    }

    static final class Session {
        String token;
        long userId;
        long expiresAt;
    }

    /** A build of the app that the server offers as an upgrade to clients of an older version. */
    static final class Release {
        int versionCode;
        String title;
        String notes;
        boolean forced;
        byte[] apk;
    }

    /** A hint on offer to a user, which the app's main screen shows in a dialog; type 1 tip, 2 confirm. */
    static final class Hint {
        long id;
        int type;
        String title;
        String content;
        String buttonPrimary;
        String buttonCancel;
    }

    /** A conversation of the feedback service: the user's messages and the service's replies. */
    static final class Feedback {
        final List<String> messages = new ArrayList<>();
        final List<String> replies = new ArrayList<>();
        /** How many of the replies the device has fetched. */
        int fetched;
    }

    static final class Media {
        long id;
        long owner;
        String md5;
        String format;
        String contentType;
        String sourcePath;
        String taken;
        String createdAt;
        long generatedAt;
        long size;
        int width;
        int height;
        int orientation;
        double latitude;
        double longitude;
        long duration;
        String token;
        boolean deleted;
        boolean purged;
        boolean secret;
        long[] tags = new long[0];
        long cvId;
        byte[] data;
    }

    static final class Chunk {
        long id;
        long owner;
        String md5;
        byte[] data;
        /** Received ranges [start, end), kept merged and sorted. */
        final List<long[]> received = new ArrayList<>();
    }

    static final class Cv {
        long id;
        long owner;
        long[] tags;
    }

    static final class StreamMedia {
        long mediaId;
        long creator;
        long postedAt;
        boolean removed;
        final Map<Long, Activity> likes = new LinkedHashMap<>();
        final List<Activity> comments = new ArrayList<>();
    }

    static final class Stream {
        long id;
        long owner;
        String name;
        long createdAt;
        long updatedAt;
        boolean deleted;
        final Set<Long> members = new LinkedHashSet<>();
        /** Invited users who have not answered yet, with the inviter. */
        final Map<Long, Long> pendingUsers = new LinkedHashMap<>();
        /** Invited mobiles with no account yet: mobile to name, and to the inviter. */
        final Map<String, String> pendingMobiles = new LinkedHashMap<>();
        final Map<String, Long> pendingMobileInviters = new HashMap<>();
        final Set<Long> pinnedBy = new LinkedHashSet<>();
        final Set<Long> secretFor = new LinkedHashSet<>();
        final Map<Long, StreamMedia> media = new LinkedHashMap<>();
        final List<Activity> activities = new ArrayList<>();
        final List<long[]> log = new ArrayList<>();
        String inviteCode;
        String inviteToken;
        long inviteExpires;
    }

    static final class Activity {
        long id;
        int type;
        long streamId;
        long userId;
        long createdAt;
        long mediaId;
        long[] mediaIds;
        String comment;
        long replyUserId;
        long replyActivityId;
        String newName;
        long[] invited;
    }

    static final class Notification {
        long id;
        int type;
        long toUser;
        long fromUser;
        long streamId;
        String content;
        long[] mediaIds;
        boolean unread = true;
        long createdAt;
    }

    static final class People {
        long id;
        long owner;
        String name;
        long userId;
        String mobile;
        String mobileName;
        int status;
    }

    static final class Cluster {
        long id;
        long owner;
        int status;
    }

    /** A face region of a media, filed under a cluster or a people. */
    static final class Region {
        long id;
        long owner;
        long mediaId;
        long clusterId;
        long peopleId;
        boolean unconfirmed = true;
    }

    static final class Suggestion {
        long id;
        long owner;
        String day;
        boolean ignored;
        long createdAt;
        final List<Long> mediaIds = new ArrayList<>();
    }

    /** The server's tag vocabulary; uploads are tagged from what their form says. */
    static final Object[][] TAGS = {
            {1L, 1, "photo", "Photos"},
            {2L, 1, "screenshot", "Screenshots"},
            {3L, 1, "video", "Videos"},
            {4L, 1, "gif", "Animations"},
            {5L, 3, "camera", "Camera"},
            {6L, 2, "location", "Places"},
    };

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The last invitation to the app sent by SMS to each mobile. */
    final Map<String, String> invitations = new HashMap<>();
    final Map<String, Feedback> feedback = new HashMap<>();
    final Map<Long, Media> media = new LinkedHashMap<>();
    final Map<Long, Chunk> chunks = new LinkedHashMap<>();
    final Map<Long, Cv> cvs = new HashMap<>();
    final Map<Long, Stream> streams = new LinkedHashMap<>();
    final Map<Long, Activity> activities = new HashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<Long, People> people = new LinkedHashMap<>();
    final Map<Long, Cluster> clusters = new LinkedHashMap<>();
    final Map<Long, Region> regions = new LinkedHashMap<>();
    final Map<Long, Suggestion> suggestions = new LinkedHashMap<>();
    /** The newest app build on offer, or null. */
    Release release;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private long seq;
    final long sessionMillis = Long.getLong("server.session.seconds", 30L * 24 * 3600) * 1000L;
    final long quota = Long.getLong("server.quota", 10L << 30);

    long newId() {
        return ++nextId;
    }

    String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- sessions ----

    Session newSession(User user) {
        Session s = new Session();
        s.token = randomToken(24);
        s.userId = user.id;
        s.expiresAt = ApiServer.now() + sessionMillis;
        sessions.put(s.token, s);
        return s;
    }

    /** Reads "Authorization: Bearer <token>"; a missing, unknown or expired one is code 20104. */
    void authenticate(ApiServer.Call call) {
        String header = call.headers.get("authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            throw new ApiError(401, 20104, "session expired: no access token");
        }
        Session s = sessions.get(header.substring(7).trim());
        if (s == null) {
            throw new ApiError(401, 20104, "session expired");
        }
        if (s.expiresAt < ApiServer.now()) {
            sessions.remove(s.token);
            throw new ApiError(401, 20104, "session expired");
        }
        call.session = s;
        call.user = users.get(s.userId);
    }

    /** The account of a mobile, matched on its digits: the app sends some mobiles without the +. */
    User userByMobile(String mobile) {
        String digits = mobile.replaceAll("\\D", "");
        for (User u : users.values()) {
            if (u.mobile.replaceAll("\\D", "").equals(digits)) {
                return u;
            }
        }
        return null;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(404, 20101, "no user " + id);
        }
        return u;
    }

    // ---- update logs ----

    /** Notes a change of kind/id in a user's update log, and tells the user's sockets. */
    void touchUser(long userId, int kind, long id) {
        User u = users.get(userId);
        if (u != null) {
            u.log.add(new long[]{++seq, kind, id});
            WebSocketHub.push(userId, obj("type", "updates"));
        }
    }

    /** Notes a change in a stream's update log, and the stream's change in each member's log. */
    void touchStream(Stream s, int kind, long id) {
        s.log.add(new long[]{++seq, kind, id});
        s.updatedAt = ApiServer.now();
        for (long member : s.members) {
            touchUser(member, STREAM, s.id);
            WebSocketHub.push(member, obj("type", "stream/updates", "stream_id", s.id));
        }
    }

    /**
     * One page of a log after the cursor p: the newest entry per key, oldest first. Fills the
     * NPagination (prev is the cursor to send next time) and returns the [kind, id] keys.
     */
    static List<long[]> logPage(List<long[]> log, ApiServer.Call call, int defaultCount, JsonObject pagination) {
        long after = call.longParam("p", 0);
        int count = call.count(defaultCount);
        Map<String, long[]> latest = new LinkedHashMap<>();
        for (long[] e : log) {
            if (e[0] > after) {
                String key = e[1] + ":" + e[2];
                latest.remove(key);
                latest.put(key, e);
            }
        }
        List<long[]> entries = new ArrayList<>(latest.values());
        entries.sort((a, b) -> Long.compare(a[0], b[0]));
        List<long[]> page = entries.subList(0, Math.min(count, entries.size()));
        long cursor = page.isEmpty() ? Math.max(after, log.isEmpty() ? 0 : log.get(log.size() - 1)[0]) : page.get(page.size() - 1)[0];
        pagination.addProperty("prev", String.valueOf(cursor));
        pagination.add("next", com.google.gson.JsonNull.INSTANCE);
        pagination.addProperty("has_more", entries.size() > page.size());
        pagination.addProperty("total", entries.size());
        return page;
    }

    // ---- lookups with the app's error codes ----

    Media ownMedia(User user, long id) {
        Media m = media.get(id);
        if (m == null || m.purged) {
            throw new ApiError(404, 20203, "no media " + id);
        }
        if (m.owner != user.id) {
            throw new ApiError(403, 20204, "media " + id + " is not yours");
        }
        return m;
    }

    Stream stream(long id) {
        Stream s = streams.get(id);
        if (s == null || s.deleted) {
            throw new ApiError(404, 20301, "stream " + id + " does not exist");
        }
        return s;
    }

    Stream memberStream(User user, long id) {
        Stream s = stream(id);
        if (!s.members.contains(user.id)) {
            throw new ApiError(403, 20302, "not a member of stream " + id);
        }
        return s;
    }

    /** The feedback conversation with this id, made on first use. */
    Feedback feedback(String id) {
        return feedback.computeIfAbsent(id, k -> new Feedback());
    }

    long usage(User user) {
        long total = 0;
        for (Media m : media.values()) {
            if (m.owner == user.id && !m.purged) {
                total += m.size;
            }
        }
        return total;
    }

    // ---- tags ----

    /** Tags computed from the upload's format, source path and place. */
    static long[] tagsFor(String format, String sourcePath, boolean located) {
        List<Long> tags = new ArrayList<>();
        String path = sourcePath == null ? "" : sourcePath.toLowerCase(Locale.US);
        if ("video".equals(format)) {
            tags.add(3L);
        } else if ("gif".equals(format)) {
            tags.add(4L);
        } else {
            tags.add(1L);
        }
        if (path.contains("screenshot")) {
            tags.add(2L);
        }
        if (path.contains("dcim") || path.contains("camera")) {
            tags.add(5L);
        }
        if (located) {
            tags.add(6L);
        }
        long[] out = new long[tags.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = tags.get(i);
        }
        return out;
    }

    static JsonObject tag(Object[] t) {
        return obj("id", t[0], "type", t[1], "name", t[2], "display_name", t[3]);
    }

    static Object[] tagById(long id) {
        for (Object[] t : TAGS) {
            if ((Long) t[0] == id) {
                return t;
            }
        }
        return null;
    }

    // ---- JSON shapes ----

    /** NUser as viewer sees it: screen_name is the name the viewer gave this contact. */
    JsonObject user(User u, User viewer) {
        boolean self = viewer != null && viewer.id == u.id;
        String screenName = viewer != null ? viewer.contactNames.get(u.id) : null;
        return obj("id", u.id, "name", u.name, "country_code", countryCode(u.mobile), "mobile", u.mobile,
                "screen_name", screenName, "avatar_fid", u.avatarFid, "gender", u.gender,
                "secret_type", self ? u.secretType : 0, "secret_digit_enc", self ? u.secretDigit : null,
                "usage", self ? usage(u) : 0, "deleted", false);
    }

    /** A user gone from a list (a removed contact or member). */
    static JsonObject goneUser(long id) {
        return obj("id", id, "deleted", true);
    }

    static String countryCode(String mobile) {
        if (mobile != null && mobile.startsWith("+86")) {
            return "+86";
        }
        return mobile != null && mobile.startsWith("+1") ? "+1" : null;
    }

    /** NProfile of the signed-in user. */
    JsonObject profile(User u) {
        return obj("id", u.id, "name", u.name, "screen_name", u.name, "country_code", countryCode(u.mobile),
                "mobile", u.mobile, "avatar_fid", u.avatarFid, "achievements", new JsonArray(),
                "quota", quota, "usage", usage(u), "secret_digit_enc", u.secretDigit,
                "secret_type", u.secretType, "gender", u.gender);
    }

    /** NProfileToken. */
    JsonObject profileToken(User u, Session s) {
        return obj("user_profile", profile(u), "token", s.token);
    }

    /** NMediaItem (NAbsMedia fields); deleted is set for media gone from the owner's library. */
    JsonObject media(Media m) {
        JsonObject o = obj("id", m.id, "simclass", 0, "latitude", m.latitude, "longitude", m.longitude,
                "size", m.size, "md5", m.md5, "taken", m.taken, "format", m.format, "location", null,
                "duration", m.duration, "created_at", m.createdAt, "generated_at", time(m.generatedAt),
                "source_path", m.sourcePath, "token", m.token, "original_fid", "o" + Long.toHexString(m.id),
                "posted_at", null, "quality_score", 0, "deleted", m.deleted || m.purged, "tags", m.tags,
                "secret", m.secret);
        return o;
    }

    /** NStreamMedia: the media as posted in a stream. */
    JsonObject streamMedia(StreamMedia sm) {
        Media m = media.get(sm.mediaId);
        JsonObject o = media(m);
        o.addProperty("deleted", sm.removed);
        o.addProperty("secret", false);
        o.addProperty("posted_at", time(sm.postedAt));
        o.addProperty("creator", sm.creator);
        o.addProperty("owner", m.owner);
        return o;
    }

    List<StreamMedia> liveMedia(Stream s) {
        List<StreamMedia> list = new ArrayList<>();
        for (StreamMedia sm : s.media.values()) {
            if (!sm.removed) {
                list.add(sm);
            }
        }
        return list;
    }

    /** NStream as viewer sees it; deleted is set when the stream is gone or viewer left it. */
    JsonObject stream(Stream s, User viewer) {
        List<StreamMedia> live = liveMedia(s);
        String from = null, to = null;
        long first = Long.MAX_VALUE, last = 0;
        for (StreamMedia sm : live) {
            first = Math.min(first, sm.postedAt);
            last = Math.max(last, sm.postedAt);
        }
        if (!live.isEmpty()) {
            from = time(first);
            to = time(last);
        }
        JsonArray mediaList = new JsonArray();
        for (int i = live.size() - 1; i >= 0 && mediaList.size() < 9; i--) {
            mediaList.add(streamMedia(live.get(i)));
        }
        JsonArray lastActivities = new JsonArray();
        for (int i = Math.max(0, s.activities.size() - 3); i < s.activities.size(); i++) {
            lastActivities.add(activity(s.activities.get(i), viewer));
        }
        boolean gone = s.deleted || viewer != null && !s.members.contains(viewer.id) && !s.pendingUsers.containsKey(viewer.id);
        return obj("id", s.id, "type", 0, "name", s.name, "to_time", to, "from_time", from,
                "ordered_by", time(s.updatedAt), "owner", s.owner, "members", new ArrayList<>(s.members),
                "media_list", mediaList, "last_activities", lastActivities, "favorite", false,
                "pin", viewer != null && s.pinnedBy.contains(viewer.id), "media_count", live.size(),
                "deleted", gone, "secret", viewer != null && s.secretFor.contains(viewer.id),
                "share_url", s.inviteToken != null ? inviteUrl(s) : null);
    }

    String inviteUrl(Stream s) {
        return "http://127.0.0.1:" + ApiServer.port + "/streams/invitecode?token=" + s.inviteToken;
    }

    /** NActivity: the payload field that matches type. */
    JsonObject activity(Activity a, User viewer) {
        JsonObject o = obj("activity_id", a.id, "created_at", time(a.createdAt), "type", a.type);
        JsonObject actor = user(users.get(a.userId), viewer);
        Stream s = streams.get(a.streamId);
        switch (a.type) {
            case 0: {
                JsonArray list = new JsonArray();
                for (long id : a.mediaIds) {
                    StreamMedia sm = s.media.get(id);
                    if (sm != null) {
                        list.add(streamMedia(sm));
                    }
                }
                o.add("media_post", obj("user", actor, "media_list", list, "media_count", a.mediaIds.length));
                break;
            }
            case 1:
                o.add("media_like", obj("user", actor, "media", media(media.get(a.mediaId))));
                break;
            case 2: {
                User reply = users.get(a.replyUserId);
                o.add("media_comment", obj("comment", a.comment, "user", actor,
                        "reply_user", reply != null ? user(reply, viewer) : null, "media", media(media.get(a.mediaId))));
                break;
            }
            case 3:
                o.add("stream_rename", obj("user", actor, "new_name", a.newName));
                break;
            case 4: {
                JsonArray invited = new JsonArray();
                for (long id : a.invited) {
                    invited.add(user(users.get(id), viewer));
                }
                o.add("member_invite", obj("user", actor, "invite_members", invited, "invite_count", a.invited.length));
                break;
            }
            default:
                o.add("member_join", obj("user", actor));
        }
        return o;
    }

    /** NComment of a comment activity. */
    static JsonObject comment(Activity a) {
        return obj("activity_id", String.valueOf(a.id), "media_id", a.mediaId, "user_id", a.userId,
                "content", a.comment, "created_at", time(a.createdAt), "reply_activity_id", a.replyActivityId,
                "reply_user_id", a.replyUserId);
    }

    /** NMediaLikes of a stream media as viewer sees it. */
    static JsonObject likes(StreamMedia sm, User viewer) {
        return obj("media_id", sm.mediaId, "total", sm.likes.size(), "ilike", sm.likes.containsKey(viewer.id),
                "like_users", new ArrayList<>(sm.likes.keySet()));
    }

    /** NMediaComments of a stream media. */
    static JsonObject comments(StreamMedia sm) {
        JsonArray list = new JsonArray();
        for (Activity a : sm.comments) {
            list.add(comment(a));
        }
        return obj("media_id", sm.mediaId, "total", sm.comments.size(), "comments", list);
    }

    Activity newActivity(Stream s, int type, User actor) {
        Activity a = new Activity();
        a.id = newId();
        a.type = type;
        a.streamId = s.id;
        a.userId = actor.id;
        a.createdAt = ApiServer.now();
        activities.put(a.id, a);
        s.activities.add(a);
        return a;
    }

    /** Notifies a user of a stream event; type 1 share, 2 like, 3 comment, 4 invite. */
    void notify(long toUser, User from, Stream s, int type, String content, long... mediaIds) {
        if (toUser == from.id || !users.containsKey(toUser)) {
            return;
        }
        Notification n = new Notification();
        n.id = newId();
        n.type = type;
        n.toUser = toUser;
        n.fromUser = from.id;
        n.streamId = s.id;
        n.content = content;
        n.mediaIds = mediaIds;
        n.createdAt = ApiServer.now();
        notifications.add(n);
        JsonObject message = unread(users.get(toUser));
        message.addProperty("type", "unread");
        WebSocketHub.push(toUser, message);
    }

    /** The unread counts of NStatsData; -1 tells the app there is none. */
    JsonObject unread(User user) {
        int unread = 0;
        for (Notification n : notifications) {
            if (n.toUser == user.id && n.unread) {
                unread++;
            }
        }
        int recommend = 0;
        for (User u : users.values()) {
            if (u.id != user.id && !user.contacts.contains(u.id)
                    && (user.addressBook.containsKey(u.mobile) || u.contacts.contains(user.id))) {
                recommend++;
            }
        }
        int duplicates = MediaRoutes.duplicateGroups(user).size();
        int feeds = StreamRoutes.activeSuggestions(user).size();
        for (Stream s : streams.values()) {
            if (!s.deleted && s.pendingUsers.containsKey(user.id)) {
                feeds++;
            }
        }
        return obj("achievements", -1, "notifications", orNone(unread), "recommend_contacts", orNone(recommend),
                "duplicated_groups", orNone(duplicates), "feeds", orNone(feeds));
    }

    private static int orNone(int count) {
        return count > 0 ? count : -1;
    }

    /** NNotification. */
    JsonObject notification(Notification n, User viewer) {
        Stream s = streams.get(n.streamId);
        JsonArray list = new JsonArray();
        for (long id : n.mediaIds) {
            Media m = media.get(id);
            if (m != null) {
                list.add(media(m));
            }
        }
        return obj("nid", n.id, "type", n.type, "media_count", n.mediaIds.length, "stream", stream(s, viewer),
                "stream_id", n.streamId, "from_user", user(users.get(n.fromUser), viewer),
                "to_user", user(users.get(n.toUser), viewer), "content", n.content, "unread", n.unread,
                "created_at", time(n.createdAt), "media_list", list);
    }

    /** NPeople. */
    JsonObject people(People p, String base) {
        int unconfirmed = 0;
        int count = 0;
        String cover = null;
        for (Region r : regions.values()) {
            if (r.peopleId == p.id) {
                count++;
                if (r.unconfirmed) {
                    unconfirmed++;
                }
                if (cover == null) {
                    cover = regionUrl(r, base);
                }
            }
        }
        if (cover == null && p.userId != 0) {
            User u = users.get(p.userId);
            cover = u != null && u.avatar != null ? base + "/avatar/" + u.id + ".webp" : null;
        }
        return obj("people_id", p.id, "cover_url", cover, "name", p.name, "media_num", count,
                "people_user_id", p.userId, "people_mobile", p.mobile, "people_mobile_name", p.mobileName,
                "unconfirmed_num", unconfirmed, "status", p.status);
    }

    /** NPeopleCluster. */
    JsonObject cluster(Cluster c, String base) {
        int faces = 0;
        String cover = null;
        for (Region r : regions.values()) {
            if (r.clusterId == c.id && r.peopleId == 0) {
                faces++;
                if (cover == null) {
                    cover = regionUrl(r, base);
                }
            }
        }
        return obj("cluster_id", c.id, "cover_url", cover, "face_num", faces, "status", c.status);
    }

    String regionUrl(Region r, String base) {
        Media m = media.get(r.mediaId);
        return base + "/" + r.mediaId + "_240x240.webp?media_token=" + (m != null ? m.token : "");
    }
}
