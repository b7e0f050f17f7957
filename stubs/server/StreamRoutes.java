/*
 * API server stand-in (see ApiServer): streams (shared albums) as StreamApi, StreamMediaApi,
 * StreamMemberApi and SocialApi declare them (members, invitations, invite codes, media, updates,
 * likes, comments), and what the signed-in user reads of them through UserApi, ContactApi and
 * SuggestionApi: self updates, likes, notifications, pendings, feeds and suggestions.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.ApiError;
import static server.ApiServer.Call;
import static server.ApiServer.now;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.on;
import static server.ApiServer.store;
import static server.ApiServer.time;

final class StreamRoutes {

    static void register() {
        on("POST", "/streams", StreamRoutes::createStream);
        on("POST", "/streams/media", StreamRoutes::createWithMedia);
        on("POST", "/streams/invitecode", StreamRoutes::join);
        on("GET", "/streams/{id}", StreamRoutes::get);
        on("PATCH", "/streams/{id}", StreamRoutes::update);
        on("DELETE", "/streams/{id}", StreamRoutes::deleteOrQuit);
        on("GET", "/streams/{id}/updates", StreamRoutes::streamUpdates);
        on("GET", "/streams/{id}/peoples", StreamRoutes::peoples);
        on("GET", "/streams/{id}/invitecode", StreamRoutes::inviteCode);
        on("GET", "/streams/{id}/pendings", StreamRoutes::pendings);
        on("DELETE", "/streams/{id}/pendings", StreamRoutes::answerInvitation);
        on("POST", "/streams/{id}/members", StreamRoutes::invite);
        on("DELETE", "/streams/{id}/members/{id}", StreamRoutes::removeMember);
        on("POST", "/streams/{id}/media", StreamRoutes::addMedia);
        on("POST", "/streams/{id}/media/delete", StreamRoutes::removeMedia);
        on("GET", "/streams/{id}/media/{id}/info", StreamRoutes::mediaInfo);
        on("POST", "/media/streams/{id}", StreamRoutes::saveToLibrary);
        on("GET", "/streams/{id}/media/{id}/activities", StreamRoutes::mediaActivities);
        on("POST", "/streams/{id}/media/{id}/comments", StreamRoutes::comment);
        on("POST", "/streams/{id}/media/{id}/likes", c -> like(c, true));
        on("DELETE", "/streams/{id}/media/{id}/likes", c -> like(c, false));
        on("GET", "/users/{id}/streams", StreamRoutes::userStreams);

        on("GET", "/users/self/updates", StreamRoutes::selfUpdates);
        on("GET", "/users/self/likes", StreamRoutes::selfLikes);
        on("GET", "/users/self/notifications", StreamRoutes::notifications);
        on("GET", "/users/self/pendings", StreamRoutes::pendingFeeds);
        on("GET", "/feeds", StreamRoutes::feeds);
        on("PATCH", "/feeds", c -> ok(null));
        on("GET", "/suggestions/{id}", c -> ok(suggestion(ownSuggestion(c), c.user)));
        on("PATCH", "/suggestions/{id}", StreamRoutes::ignoreSuggestion);
        on("POST", "/suggestions/{id}/stream", StreamRoutes::streamFromSuggestion);
        on("POST", "/suggestions/names", StreamRoutes::suggestNames);
    }

    static Store.Stream create(Store.User owner, String name) {
        Store.Stream s = new Store.Stream();
        s.id = store.newId();
        s.owner = owner.id;
        s.name = name;
        s.createdAt = now();
        s.members.add(owner.id);
        store.streams.put(s.id, s);
        store.touchStream(s, Store.S_USER, owner.id);
        return s;
    }

    /** POST /streams: a new empty stream, named by the date when no name is sent. */
    private static Object createStream(Call c) {
        String name = c.param("name");
        Store.Stream s = create(c.user, name != null && !name.isEmpty() ? name : time(now()).substring(0, 10));
        return ok(store.stream(s, c.user));
    }

    /** POST /streams/media: a new stream from JSON {stream_name, from_stream, media_ids, user_ids, mobiles}. */
    private static Object createWithMedia(Call c) {
        JsonObject body = c.json != null ? c.json : new JsonObject();
        String name = body.has("stream_name") ? body.get("stream_name").getAsString() : null;
        long from = body.has("from_stream") ? body.get("from_stream").getAsLong() : 0;
        List<Long> mediaIds = longs(body, "media_ids");
        Store.Stream source = from > 0 ? store.memberStream(c.user, from) : null;
        Store.Stream s = create(c.user, name != null ? name : time(now()).substring(0, 10));
        addMedia(c.user, s, source, mediaIds);
        invite(c.user, s, longs(body, "user_ids"), body.has("mobiles") ? body.getAsJsonArray("mobiles") : null);
        return ok(store.stream(s, c.user));
    }

    static List<Long> longs(JsonObject body, String name) {
        List<Long> ids = new ArrayList<>();
        if (body.has(name)) {
            for (JsonElement e : body.getAsJsonArray(name)) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    /** A stream the caller is a member of, or is invited to. */
    private static Store.Stream visible(Call c, long id) {
        Store.Stream s = store.stream(id);
        if (!s.members.contains(c.user.id) && !s.pendingUsers.containsKey(c.user.id)) {
            throw new ApiError(403, 20302, "not a member of stream " + id);
        }
        return s;
    }

    private static Object get(Call c) {
        return ok(store.stream(visible(c, c.pathLong(0)), c.user));
    }

    /** PATCH /streams/{id}: one of name, pin or secret; pin and secret are the caller's own. */
    private static Object update(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        if (c.param("name") != null) {
            s.name = c.require("name");
            Store.Activity a = store.newActivity(s, 3, c.user);
            a.newName = s.name;
            store.touchStream(s, Store.S_USER, c.user.id);
        } else if (c.param("pin") != null) {
            toggle(s.pinnedBy, c.user.id, c.flag("pin"));
            store.touchUser(c.user.id, Store.STREAM, s.id);
        } else if (c.param("secret") != null) {
            toggle(s.secretFor, c.user.id, c.flag("secret"));
            store.touchUser(c.user.id, Store.STREAM, s.id);
        } else {
            throw new ApiError(400, 20001, "nothing to update");
        }
        return ok(null);
    }

    private static void toggle(Set<Long> set, long id, boolean on) {
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }

    /** DELETE /streams/{id}: the owner deletes the stream, any other member leaves it. */
    private static Object deleteOrQuit(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        if (s.owner == c.user.id) {
            s.deleted = true;
            for (long member : s.members) {
                store.touchUser(member, Store.STREAM, s.id);
            }
        } else {
            leave(s, c.user.id);
        }
        return ok(null);
    }

    private static void leave(Store.Stream s, long userId) {
        s.members.remove(userId);
        s.pinnedBy.remove(userId);
        s.secretFor.remove(userId);
        store.touchUser(userId, Store.STREAM, s.id);
        store.touchStream(s, Store.S_USER, userId);
    }

    private static Object removeMember(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        long userId = c.pathLong(1);
        if (userId != c.user.id && s.owner != c.user.id) {
            throw new ApiError(403, 20303, "only the owner may remove members");
        }
        if (userId == s.owner) {
            throw new ApiError(400, 20303, "the owner can't leave; delete the stream");
        }
        if (s.pendingUsers.remove(userId) == null) {
            if (!s.members.contains(userId)) {
                throw new ApiError(404, 20101, "user " + userId + " is not a member");
            }
            leave(s, userId);
        }
        return ok(null);
    }

    /** NStreamUpdatesData after the cursor p: media, users, likes and comments that changed. */
    private static Object streamUpdates(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        JsonObject pagination = new JsonObject();
        JsonArray media = new JsonArray(), users = new JsonArray(), likes = new JsonArray(), comments = new JsonArray();
        for (long[] e : Store.logPage(s.log, c, 100, pagination)) {
            Store.StreamMedia sm = s.media.get(e[2]);
            if (e[1] == Store.S_MEDIA) {
                media.add(store.streamMedia(sm));
            } else if (e[1] == Store.S_LIKES) {
                likes.add(Store.likes(sm, c.user));
            } else if (e[1] == Store.S_COMMENTS) {
                comments.add(Store.comments(sm));
            } else if (s.members.contains(e[2])) {
                users.add(store.user(store.users.get(e[2]), c.user));
            } else {
                users.add(Store.goneUser(e[2]));
            }
        }
        return ApiServer.paged(obj("media_list", media, "user_list", users, "media_likes_list", likes,
                "media_comments_list", comments), pagination);
    }

    /** NStreamPeoples: members, invited mobiles, and the people found in the stream's media. */
    private static Object peoples(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        JsonArray users = new JsonArray();
        for (long id : s.members) {
            users.add(store.user(store.users.get(id), c.user));
        }
        JsonArray mobiles = new JsonArray();
        for (Map.Entry<String, String> e : s.pendingMobiles.entrySet()) {
            mobiles.add(obj("id", 0, "name", e.getValue(), "mobile", e.getKey()));
        }
        Map<Long, List<Long>> byPeople = new LinkedHashMap<>();
        Map<Long, List<Long>> byCluster = new LinkedHashMap<>();
        for (Store.Region r : store.regions.values()) {
            Store.StreamMedia sm = s.media.get(r.mediaId);
            if (r.owner != c.user.id || sm == null || sm.removed) {
                continue;
            }
            if (r.peopleId != 0) {
                byPeople.computeIfAbsent(r.peopleId, k -> new ArrayList<>()).add(r.mediaId);
            } else {
                byCluster.computeIfAbsent(r.clusterId, k -> new ArrayList<>()).add(r.mediaId);
            }
        }
        JsonArray peoples = new JsonArray();
        for (Map.Entry<Long, List<Long>> e : byPeople.entrySet()) {
            peoples.add(obj("media_ids", e.getValue(), "people", store.people(store.people.get(e.getKey()), c.base())));
        }
        JsonArray clusters = new JsonArray();
        for (Map.Entry<Long, List<Long>> e : byCluster.entrySet()) {
            clusters.add(obj("media_ids", e.getValue(), "cluster", store.cluster(store.clusters.get(e.getKey()), c.base())));
        }
        return ok(obj("users", users, "mobiles", mobiles, "peoples", peoples, "clusters", clusters));
    }

    /** NInviteCode: a six-digit code and a token, good for seven days. */
    private static Object inviteCode(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        if (s.inviteCode == null || s.inviteExpires < now()) {
            String code;
            do {
                code = store.randomDigits(6);
            } while (byInvite(code, null) != null);
            s.inviteCode = code;
            s.inviteToken = store.randomToken(16);
            s.inviteExpires = now() + 7L * 24 * 3600 * 1000;
        }
        String longUrl = c.base() + "/streams/invitecode?token=" + s.inviteToken;
        return ok(obj("code", s.inviteCode, "token", s.inviteToken, "stream_id", String.valueOf(s.id),
                "expire", (double) (s.inviteExpires / 1000), "tinyurl", c.base() + "/streams/invitecode?code=" + s.inviteCode,
                "longurl", longUrl));
    }

    private static Store.Stream byInvite(String code, String token) {
        for (Store.Stream s : store.streams.values()) {
            if (!s.deleted && s.inviteExpires >= now()
                    && (code != null && code.equals(s.inviteCode) || token != null && token.equals(s.inviteToken))) {
                return s;
            }
        }
        return null;
    }

    /** POST /streams/invitecode: joins the stream of a code or token. */
    private static Object join(Call c) {
        Store.Stream s = byInvite(c.param("code"), c.param("token"));
        if (s == null) {
            throw new ApiError(404, 20304, "unknown or expired invite code");
        }
        if (!s.members.contains(c.user.id)) {
            s.pendingUsers.remove(c.user.id);
            s.members.add(c.user.id);
            store.newActivity(s, 5, c.user);
            store.touchStream(s, Store.S_USER, c.user.id);
        }
        return ok(store.stream(s, c.user));
    }

    /** NStreamPending: who was invited and has not answered. */
    private static Object pendings(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        JsonArray users = new JsonArray();
        for (long id : s.pendingUsers.keySet()) {
            users.add(store.user(store.users.get(id), c.user));
        }
        JsonArray mobiles = new JsonArray();
        for (Map.Entry<String, String> e : s.pendingMobiles.entrySet()) {
            mobiles.add(obj("mobile", e.getKey(), "name", e.getValue()));
        }
        return ok(obj("mobiles", mobiles, "users", users));
    }

    /** DELETE /streams/{id}/pendings?accept=: the invited caller joins or declines. */
    private static Object answerInvitation(Call c) {
        Store.Stream s = store.stream(c.pathLong(0));
        if (s.pendingUsers.remove(c.user.id) == null && !s.members.contains(c.user.id)) {
            throw new ApiError(404, 20302, "no invitation to stream " + s.id);
        }
        if (c.flag("accept") && !s.members.contains(c.user.id)) {
            s.members.add(c.user.id);
            store.newActivity(s, 5, c.user);
            store.touchStream(s, Store.S_USER, c.user.id);
        }
        return ok(store.stream(s, c.user));
    }

    /** POST /streams/{id}/members: JSON {user_ids, mobiles: [{name, num}]}; each gets an invitation. */
    private static Object invite(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        JsonObject body = c.json != null ? c.json : new JsonObject();
        invite(c.user, s, longs(body, "user_ids"), body.has("mobiles") ? body.getAsJsonArray("mobiles") : null);
        return ok(null);
    }

    private static void invite(Store.User inviter, Store.Stream s, List<Long> userIds, JsonArray mobiles) {
        Set<Long> invited = new LinkedHashSet<>();
        for (long id : userIds) {
            invited.add(store.user(id).id);
        }
        if (mobiles != null) {
            for (JsonElement e : mobiles) {
                JsonObject m = e.getAsJsonObject();
                String mobile = m.get("num").getAsString().replace(" ", "");
                Store.User u = store.userByMobile(mobile);
                if (u != null) {
                    invited.add(u.id);
                } else {
                    s.pendingMobiles.put(mobile, m.has("name") ? m.get("name").getAsString() : mobile);
                    s.pendingMobileInviters.put(mobile, inviter.id);
                }
            }
        }
        invited.removeAll(s.members);
        for (long id : invited) {
            s.pendingUsers.put(id, inviter.id);
            store.notify(id, inviter, s, 4, inviter.name + " invited you to " + s.name);
        }
        if (!invited.isEmpty()) {
            Store.Activity a = store.newActivity(s, 4, inviter);
            a.invited = invited.stream().mapToLong(Long::longValue).toArray();
            store.touchStream(s, Store.S_USER, inviter.id);
        }
    }

    /** POST /streams/{id}/media: the caller's media, or media of from_stream, into the stream. */
    private static Object addMedia(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        long from = c.longParam("from_stream", 0);
        Store.Stream source = from > 0 ? store.memberStream(c.user, from) : null;
        return ok(addMedia(c.user, s, source, c.longs("id")));
    }

    /** Adds media; an NStreamAddMediaResult per id: 0 added, 20315 already there, else why not. */
    static JsonArray addMedia(Store.User user, Store.Stream s, Store.Stream source, List<Long> ids) {
        JsonArray results = new JsonArray();
        List<Long> added = new ArrayList<>();
        for (long id : ids) {
            int code = 0;
            Store.StreamMedia there = s.media.get(id);
            if (source != null) {
                Store.StreamMedia sm = source.media.get(id);
                if (sm == null || sm.removed) {
                    code = 20203;
                }
            } else {
                Store.Media m = store.media.get(id);
                if (m == null || m.purged || m.deleted) {
                    code = 20203;
                } else if (m.owner != user.id) {
                    code = 20204;
                }
            }
            if (code == 0 && there != null && !there.removed) {
                code = 20315;
            }
            if (code == 0) {
                Store.StreamMedia sm = new Store.StreamMedia();
                sm.mediaId = id;
                sm.creator = user.id;
                sm.postedAt = now();
                s.media.put(id, sm);
                store.touchStream(s, Store.S_MEDIA, id);
                added.add(id);
            }
            results.add(obj("id", id, "code", code));
        }
        if (!added.isEmpty()) {
            Store.Activity a = store.newActivity(s, 0, user);
            a.mediaIds = added.stream().mapToLong(Long::longValue).toArray();
            for (long member : s.members) {
                store.notify(member, user, s, 1, user.name + " added " + added.size() + " to " + s.name, a.mediaIds);
            }
        }
        return results;
    }

    /** POST /streams/{id}/media/delete: who posted a media, or the owner, takes it out. */
    private static Object removeMedia(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        for (long id : c.longs("id")) {
            Store.StreamMedia sm = s.media.get(id);
            if (sm == null || sm.removed) {
                throw new ApiError(404, 20203, "media " + id + " is not in the stream");
            }
            if (sm.creator != c.user.id && s.owner != c.user.id) {
                throw new ApiError(403, 20204, "media " + id + " was posted by someone else");
            }
        }
        for (long id : c.longs("id")) {
            s.media.get(id).removed = true;
            store.touchStream(s, Store.S_MEDIA, id);
        }
        return ok(null);
    }

    private static Store.StreamMedia streamMedia(Store.Stream s, long mediaId) {
        Store.StreamMedia sm = s.media.get(mediaId);
        if (sm == null || sm.removed) {
            throw new ApiError(404, 20203, "media " + mediaId + " is not in stream " + s.id);
        }
        return sm;
    }

    private static Object mediaInfo(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        return ok(MediaRoutes.info(store.media.get(streamMedia(s, c.pathLong(1)).mediaId)));
    }

    /** POST /media/streams/{id}: copies stream media into the caller's own library. */
    private static Object saveToLibrary(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        JsonArray results = new JsonArray();
        for (long id : c.longs("id")) {
            int code = 0;
            Store.StreamMedia sm = s.media.get(id);
            Store.Media original = sm != null && !sm.removed ? store.media.get(id) : null;
            if (original == null || original.data == null) {
                code = 20203;
            } else if (MediaRoutes.byMd5(c.user, original.md5) != null) {
                code = 20201;
            } else {
                Store.Media m = new Store.Media();
                m.id = store.newId();
                m.owner = c.user.id;
                m.md5 = original.md5;
                m.format = original.format;
                m.contentType = original.contentType;
                m.sourcePath = original.sourcePath;
                m.taken = original.taken;
                m.createdAt = time(now());
                m.generatedAt = now();
                m.size = original.size;
                m.width = original.width;
                m.height = original.height;
                m.orientation = original.orientation;
                m.latitude = original.latitude;
                m.longitude = original.longitude;
                m.duration = original.duration;
                m.token = store.randomToken(12);
                m.tags = original.tags;
                m.data = original.data;
                store.media.put(m.id, m);
                store.touchUser(c.user.id, Store.MEDIA, m.id);
            }
            results.add(obj("id", id, "code", code));
        }
        return ok(results);
    }

    /** NSocialZSETResponse: the likes and comments of a stream media as NActivity, oldest first. */
    private static Object mediaActivities(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        long mediaId = c.pathLong(1);
        streamMedia(s, mediaId);
        JsonArray list = new JsonArray();
        for (Store.Activity a : s.activities) {
            if ((a.type == 1 || a.type == 2) && a.mediaId == mediaId && isCurrent(s, a)) {
                list.add(store.activity(a, c.user));
            }
        }
        return obj("data", list);
    }

    private static boolean isCurrent(Store.Stream s, Store.Activity a) {
        Store.StreamMedia sm = s.media.get(a.mediaId);
        return a.type == 2 ? sm.comments.contains(a) : sm.likes.get(a.userId) == a;
    }

    private static Object comment(Call c) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        Store.StreamMedia sm = streamMedia(s, c.pathLong(1));
        Store.Activity a = store.newActivity(s, 2, c.user);
        a.mediaId = sm.mediaId;
        a.comment = c.require("content");
        a.replyActivityId = c.longParam("reply_activity_id", 0);
        a.replyUserId = c.longParam("reply_user_id", 0);
        sm.comments.add(a);
        store.touchStream(s, Store.S_COMMENTS, sm.mediaId);
        store.notify(sm.creator, c.user, s, 3, a.comment, sm.mediaId);
        if (a.replyUserId != sm.creator) {
            store.notify(a.replyUserId, c.user, s, 3, a.comment, sm.mediaId);
        }
        return ok(Store.comment(a));
    }

    private static Object like(Call c, boolean like) {
        Store.Stream s = store.memberStream(c.user, c.pathLong(0));
        Store.StreamMedia sm = streamMedia(s, c.pathLong(1));
        if (like && !sm.likes.containsKey(c.user.id)) {
            Store.Activity a = store.newActivity(s, 1, c.user);
            a.mediaId = sm.mediaId;
            sm.likes.put(c.user.id, a);
            store.notify(sm.creator, c.user, s, 2, c.user.name + " likes this", sm.mediaId);
        } else if (!like && sm.likes.remove(c.user.id) == null) {
            throw new ApiError(404, 20001, "media " + sm.mediaId + " was not liked");
        }
        store.touchStream(s, Store.S_LIKES, sm.mediaId);
        return ok(null);
    }

    /** GET /users/{id}/streams: the streams the caller shares with that user. */
    private static Object userStreams(Call c) {
        long other = store.user(c.pathLong(0)).id;
        List<Store.Stream> shared = new ArrayList<>();
        for (Store.Stream s : store.streams.values()) {
            if (!s.deleted && s.members.contains(c.user.id) && s.members.contains(other)) {
                shared.add(s);
            }
        }
        return ApiServer.pagedList(c, shared, 20, s -> store.stream(s, c.user));
    }

    /** NUserUpdateData after the cursor p: the caller's media, streams, contacts and tags that changed. */
    private static Object selfUpdates(Call c) {
        JsonObject pagination = new JsonObject();
        JsonArray media = new JsonArray(), streams = new JsonArray(), contacts = new JsonArray(), tags = new JsonArray();
        for (long[] e : Store.logPage(c.user.log, c, 200, pagination)) {
            if (e[1] == Store.MEDIA) {
                media.add(store.media(store.media.get(e[2])));
            } else if (e[1] == Store.STREAM) {
                streams.add(store.stream(store.streams.get(e[2]), c.user));
            } else if (e[1] == Store.CONTACT) {
                contacts.add(c.user.contacts.contains(e[2]) ? store.user(store.users.get(e[2]), c.user) : Store.goneUser(e[2]));
            } else if (Store.tagById(e[2]) != null) {
                tags.add(Store.tag(Store.tagById(e[2])));
            }
        }
        return ApiServer.paged(obj("tag_list", tags, "stream_list", streams, "media_list", media,
                "contact_list", contacts), pagination);
    }

    /** GET /users/self/likes: the media the caller likes, grouped by stream. */
    private static Object selfLikes(Call c) {
        List<Store.Activity> likes = new ArrayList<>();
        for (Store.Stream s : store.streams.values()) {
            if (s.deleted || !s.members.contains(c.user.id)) {
                continue;
            }
            for (Store.StreamMedia sm : s.media.values()) {
                Store.Activity a = sm.likes.get(c.user.id);
                if (a != null && !sm.removed) {
                    likes.add(a);
                }
            }
        }
        likes.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        JsonObject pagination = new JsonObject();
        int[] range = ApiServer.page(c, likes.size(), 50, pagination);
        Map<Long, JsonArray> byStream = new LinkedHashMap<>();
        for (Store.Activity a : likes.subList(range[0], range[1])) {
            Store.Stream s = store.streams.get(a.streamId);
            byStream.computeIfAbsent(s.id, k -> new JsonArray()).add(obj("activity_id", a.id,
                    "created_at", time(a.createdAt), "media", store.streamMedia(s.media.get(a.mediaId))));
        }
        JsonArray streams = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : byStream.entrySet()) {
            streams.add(obj("stream", store.stream(store.streams.get(e.getKey()), c.user), "medias", e.getValue()));
        }
        return ApiServer.paged(obj("streams", streams), pagination);
    }

    /** GET /users/self/notifications: newest first; a page once handed out counts as read. */
    private static Object notifications(Call c) {
        List<Store.Notification> mine = new ArrayList<>();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Store.Notification n = store.notifications.get(i);
            if (n.toUser == c.user.id && store.streams.containsKey(n.streamId)) {
                mine.add(n);
            }
        }
        JsonObject answer = ApiServer.pagedList(c, mine, 50, n -> store.notification(n, c.user));
        JsonObject pagination = answer.getAsJsonObject("pagination");
        int from = (int) Math.min(c.longParam("p", 0), mine.size());
        int to = pagination.get("next").isJsonNull() ? mine.size() : Integer.parseInt(pagination.get("next").getAsString());
        for (Store.Notification n : mine.subList(from, to)) {
            n.unread = false;
        }
        return answer;
    }

    /** NFeedResponse of the stream invitations waiting for the caller's answer. */
    private static Object pendingFeeds(Call c) {
        List<Store.Stream> pending = new ArrayList<>();
        for (Store.Stream s : store.streams.values()) {
            if (!s.deleted && s.pendingUsers.containsKey(c.user.id)) {
                pending.add(s);
            }
        }
        return ApiServer.pagedList(c, pending, 20, s -> {
            JsonArray media = new JsonArray();
            for (Store.StreamMedia sm : store.liveMedia(s)) {
                media.add(store.streamMedia(sm));
            }
            Store.User from = store.users.get(s.pendingUsers.get(c.user.id));
            return obj("type", 2, "media_count", media.size(), "from_user", store.user(from, c.user),
                    "title", s.name, "reason", from.name + " invited you", "desc", null,
                    "created_at", time(s.updatedAt), "stream_id", s.id, "suggestion_id", s.id, "feed_id", s.id,
                    "media_list", media, "stream_names", null);
        });
    }

    /** Suggestions of the caller: per day, the photos of three or more not yet in any stream. */
    static List<Store.Suggestion> activeSuggestions(Store.User user) {
        Map<String, List<Long>> byDay = new LinkedHashMap<>();
        for (Store.Media m : MediaRoutes.library(user, false)) {
            if (m.taken != null && m.taken.length() >= 10 && !MediaRoutes.inAnyStream(m.id)) {
                byDay.computeIfAbsent(m.taken.substring(0, 10), k -> new ArrayList<>()).add(m.id);
            }
        }
        List<Store.Suggestion> list = new ArrayList<>();
        for (Map.Entry<String, List<Long>> e : byDay.entrySet()) {
            Store.Suggestion found = null;
            for (Store.Suggestion g : store.suggestions.values()) {
                if (g.owner == user.id && g.day.equals(e.getKey())) {
                    found = g;
                }
            }
            if (e.getValue().size() < 3) {
                continue;
            }
            if (found == null) {
                found = new Store.Suggestion();
                found.id = store.newId();
                found.owner = user.id;
                found.day = e.getKey();
                found.createdAt = now();
                store.suggestions.put(found.id, found);
            }
            found.mediaIds.clear();
            found.mediaIds.addAll(e.getValue());
            if (!found.ignored) {
                list.add(found);
            }
        }
        return list;
    }

    /** NSuggestion. */
    private static JsonObject suggestion(Store.Suggestion g, Store.User viewer) {
        JsonArray media = new JsonArray();
        for (long id : g.mediaIds) {
            Store.Media m = store.media.get(id);
            if (m != null && !m.deleted && !m.purged) {
                JsonObject o = store.media(m);
                o.addProperty("creator", viewer.id);
                o.addProperty("owner", viewer.id);
                media.add(o);
            }
        }
        return obj("suggestion_id", g.id, "title", g.day, "created_at", time(g.createdAt),
                "reason", media.size() + " photos taken on " + g.day, "media_list", media,
                "media_count", media.size(), "stream_names", names(g.mediaIds));
    }

    private static Store.Suggestion ownSuggestion(Call c) {
        Store.Suggestion g = store.suggestions.get(c.pathLong(0));
        if (g == null || g.owner != c.user.id) {
            throw new ApiError(404, 20501, "no suggestion " + c.pathArgs[0]);
        }
        return g;
    }

    /** GET /feeds: each entry holds a suggestion (this server has no introductions). */
    private static Object feeds(Call c) {
        return ApiServer.pagedList(c, activeSuggestions(c.user), 20,
                g -> obj("suggestion", suggestion(g, c.user), "introduction", null));
    }

    private static Object ignoreSuggestion(Call c) {
        ownSuggestion(c).ignored = c.flag("ignore");
        return ok(null);
    }

    /** POST /suggestions/{id}/stream: a stream of the suggestion's media less excluded_media. */
    private static Object streamFromSuggestion(Call c) {
        Store.Suggestion g = ownSuggestion(c);
        List<Long> ids = new ArrayList<>(g.mediaIds);
        ids.removeAll(c.longs("excluded_media"));
        String name = c.param("name");
        Store.Stream s = create(c.user, name != null && !name.isEmpty() ? name : g.day);
        addMedia(c.user, s, null, ids);
        g.ignored = true;
        return ok(store.stream(s, c.user));
    }

    /** POST /suggestions/names: names made of the dates and tags of the media given. */
    private static Object suggestNames(Call c) {
        List<Long> ids = new ArrayList<>();
        long from = c.longParam("from_stream", 0);
        for (long id : c.longs("media_id")) {
            Store.Media m = store.media.get(id);
            boolean allowed = m != null && (m.owner == c.user.id
                    || from > 0 && store.memberStream(c.user, from).media.containsKey(id));
            if (allowed) {
                ids.add(id);
            }
        }
        for (long cvId : c.longs("cv_id")) {
            for (Store.Media m : MediaRoutes.library(c.user, false)) {
                Store.Cv cv = store.cvs.get(cvId);
                if (cv != null && cv.owner == c.user.id && m.cvId == cvId) {
                    ids.add(m.id);
                }
            }
        }
        return ok(names(ids));
    }

    /** Names for a set of media: its date span, and its date span with its commonest tag. */
    private static List<String> names(List<Long> ids) {
        String first = null, last = null;
        Map<Long, Integer> tagCounts = new LinkedHashMap<>();
        for (long id : ids) {
            Store.Media m = store.media.get(id);
            if (m == null) {
                continue;
            }
            if (m.taken != null && m.taken.length() >= 10) {
                String day = m.taken.substring(0, 10);
                first = first == null || day.compareTo(first) < 0 ? day : first;
                last = last == null || day.compareTo(last) > 0 ? day : last;
            }
            for (long t : m.tags) {
                tagCounts.merge(t, 1, Integer::sum);
            }
        }
        List<String> names = new ArrayList<>();
        String span = first == null ? null : first.equals(last) ? first : first + " - " + last;
        if (span != null) {
            names.add(span);
        }
        long best = 0;
        int bestCount = 0;
        for (Map.Entry<Long, Integer> e : tagCounts.entrySet()) {
            if (e.getValue() > bestCount) {
                best = e.getKey();
                bestCount = e.getValue();
            }
        }
        if (bestCount > 0) {
            String tag = (String) Store.tagById(best)[3];
            names.add(span != null ? tag + " " + span : tag);
        }
        return names;
    }
}
