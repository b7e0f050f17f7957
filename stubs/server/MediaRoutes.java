/*
 * API server stand-in (see ApiServer): media as MediaApi, TagApi and SearchApi declare them
 * (upload in one request or in chunks, info, cv, trash, recovery, purge, secret, tags,
 * duplicates, search), and the media files themselves at the paths of the app's URL templates.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static server.ApiServer.ApiError;
import static server.ApiServer.Call;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.on;
import static server.ApiServer.open;
import static server.ApiServer.store;

final class MediaRoutes {

    static void register() {
        on("POST", "/media", MediaRoutes::createMedia);
        on("GET", "/chunked", MediaRoutes::queryChunk);
        on("PUT", "/chunked/{id}", MediaRoutes::uploadChunk);
        on("GET", "/media/{id}/info", c -> ok(info(store.ownMedia(c.user, c.pathLong(0)))));
        on("GET", "/users/self/media/deleted", MediaRoutes::listDeleted);
        on("POST", "/media/deleted/recovery", MediaRoutes::recover);
        on("POST", "/media/deleted/delete", MediaRoutes::purge);
        on("PATCH", "/media/secret", MediaRoutes::secret);
        on("POST", "/media/delete", MediaRoutes::delete);
        on("POST", "/media/cv", MediaRoutes::cv);
        on("PATCH", "/media/tags", MediaRoutes::wrongTag);
        on("GET", "/media/duplicated", MediaRoutes::duplicates);
        on("GET", "/tags", MediaRoutes::tags);
        on("GET", "/search/media", MediaRoutes::search);

        open("GET", "/origin/{id}", MediaRoutes::file);
        open("GET", "/video/{id}", MediaRoutes::file);
        open("GET", "/360p/{id}\\.webp", MediaRoutes::file);
        open("GET", "/1080p/{id}\\.webp", MediaRoutes::file);
        open("GET", "/{id}_240x240\\.webp", MediaRoutes::file);
        open("GET", "/avatar/{id}\\.webp", MediaRoutes::avatar);
    }

    /** The media of a user's library, oldest first. */
    static List<Store.Media> library(Store.User user, boolean trash) {
        List<Store.Media> list = new ArrayList<>();
        for (Store.Media m : store.media.values()) {
            if (m.owner == user.id && !m.purged && m.deleted == trash) {
                list.add(m);
            }
        }
        return list;
    }

    static Store.Media byMd5(Store.User user, String md5) {
        for (Store.Media m : store.media.values()) {
            if (m.owner == user.id && !m.purged && m.md5.equalsIgnoreCase(md5)) {
                return m;
            }
        }
        return null;
    }

    /** POST /media: a multipart form with the file in "media", or the chunked_id of an upload. */
    private static Object createMedia(Call c) {
        String md5 = c.require("md5");
        byte[] data;
        String contentType;
        if (c.param("chunked_id") != null) {
            Store.Chunk chunk = store.chunks.get(c.longParam("chunked_id", 0));
            if (chunk == null || chunk.owner != c.user.id) {
                throw new ApiError(404, 20001, "no chunked upload " + c.param("chunked_id"));
            }
            if (!gaps(chunk).isEmpty()) {
                throw new ApiError(400, 20001, "chunked upload " + chunk.id + " is not complete");
            }
            data = chunk.data;
            contentType = "application/octet-stream";
            store.chunks.remove(chunk.id);
        } else if (c.parts.containsKey("media")) {
            data = c.parts.get("media").bytes;
            contentType = c.parts.get("media").contentType;
        } else {
            throw new ApiError(400, 20001, "missing parameter media");
        }
        if (data.length == 0) {
            throw new ApiError(400, 20206, "empty media file");
        }
        if (!Store.md5(data).equalsIgnoreCase(md5)) {
            throw new ApiError(400, 20001, "md5 does not match the file");
        }
        Store.Media existing = byMd5(c.user, md5);
        if (existing != null) {
            if (!existing.deleted) {
                throw new ApiError(409, 20201, "md5 already exists as media " + existing.id);
            }
            existing.deleted = false;
            store.touchUser(c.user.id, Store.MEDIA, existing.id);
            return ok(store.media(existing));
        }
        Store.Media m = new Store.Media();
        m.id = store.newId();
        m.owner = c.user.id;
        m.md5 = md5.toLowerCase(Locale.US);
        m.format = c.param("format") != null ? c.param("format") : "jpeg";
        m.contentType = contentType.startsWith("application/") ? mimeOf(m.format) : contentType;
        m.sourcePath = c.param("source_path");
        m.taken = c.param("taken");
        m.createdAt = c.param("created_at") != null ? c.param("created_at") : ApiServer.time(ApiServer.now());
        // The photo's time: when it was taken, else when it was made, else now.
        long taken = seconds(m.taken) * 1000;
        long created = seconds(c.param("created_at")) * 1000;
        m.generatedAt = taken != 0 ? taken : created != 0 ? created : ApiServer.now();
        m.size = data.length;
        m.width = (int) c.longParam("width", 0);
        m.height = (int) c.longParam("height", 0);
        m.orientation = (int) c.longParam("orientation", 0);
        m.latitude = number(c.param("latitude"));
        m.longitude = number(c.param("longitude"));
        m.duration = c.longParam("duration", 0);
        m.token = store.randomToken(12);
        m.data = data;
        Store.Cv cv = store.cvs.get(c.longParam("cv_id", 0));
        if (cv != null && cv.owner == c.user.id) {
            m.cvId = cv.id;
            m.tags = cv.tags.clone();
        } else {
            m.tags = Store.tagsFor(m.format, m.sourcePath, m.latitude != 0 || m.longitude != 0);
        }
        store.media.put(m.id, m);
        store.touchUser(c.user.id, Store.MEDIA, m.id);
        ApiServer.log("media " + m.id + " of user " + c.user.id + ": " + m.size + " bytes, " + m.format);
        return ok(store.media(m));
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, 20001, "bad number " + value);
        }
    }

    static String mimeOf(String format) {
        switch (format) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "video": return "video/mp4";
            default: return "image/jpeg";
        }
    }

    /** GET /chunked: the chunked upload of this md5 and size, and the ranges still missing. */
    private static Object queryChunk(Call c) {
        String md5 = c.require("md5");
        long size = c.longParam("size", -1);
        if (size <= 0 || size > Integer.MAX_VALUE) {
            throw new ApiError(400, 20001, "bad size " + size);
        }
        if (byMd5(c.user, md5) != null && !byMd5(c.user, md5).deleted) {
            throw new ApiError(409, 20202, "media already uploaded");
        }
        Store.Chunk chunk = null;
        for (Store.Chunk k : store.chunks.values()) {
            if (k.owner == c.user.id && k.md5.equalsIgnoreCase(md5) && k.data.length == size) {
                chunk = k;
            }
        }
        if (chunk == null) {
            chunk = new Store.Chunk();
            chunk.id = store.newId();
            chunk.owner = c.user.id;
            chunk.md5 = md5;
            chunk.data = new byte[(int) size];
            store.chunks.put(chunk.id, chunk);
        }
        JsonArray gaps = new JsonArray();
        for (long[] gap : gaps(chunk)) {
            JsonArray g = new JsonArray();
            g.add(gap[0]);
            g.add(gap[1]);
            gaps.add(g);
        }
        return ok(obj("id", chunk.id, "gaps", gaps));
    }

    /** The missing ranges [start, end) of a chunked upload. */
    private static List<long[]> gaps(Store.Chunk chunk) {
        List<long[]> gaps = new ArrayList<>();
        long at = 0;
        for (long[] r : chunk.received) {
            if (r[0] > at) {
                gaps.add(new long[]{at, r[0]});
            }
            at = Math.max(at, r[1]);
        }
        if (at < chunk.data.length) {
            gaps.add(new long[]{at, chunk.data.length});
        }
        return gaps;
    }

    private static Object uploadChunk(Call c) {
        Store.Chunk chunk = store.chunks.get(c.pathLong(0));
        if (chunk == null || chunk.owner != c.user.id) {
            throw new ApiError(404, 20001, "no chunked upload " + c.pathArgs[0]);
        }
        long offset = c.longParam("offset", -1);
        if (offset < 0 || offset + c.body.length > chunk.data.length) {
            throw new ApiError(400, 20001, "chunk out of range");
        }
        System.arraycopy(c.body, 0, chunk.data, (int) offset, c.body.length);
        chunk.received.add(new long[]{offset, offset + c.body.length});
        chunk.received.sort((a, b) -> Long.compare(a[0], b[0]));
        List<long[]> merged = new ArrayList<>();
        for (long[] r : chunk.received) {
            long[] last = merged.isEmpty() ? null : merged.get(merged.size() - 1);
            if (last != null && r[0] <= last[1]) {
                last[1] = Math.max(last[1], r[1]);
            } else {
                merged.add(new long[]{r[0], r[1]});
            }
        }
        chunk.received.clear();
        chunk.received.addAll(merged);
        return ok(null);
    }

    /** The MediaInfo JSON the app's media info dialog reads. */
    static JsonObject info(Store.Media m) {
        return obj("id", m.id, "width", m.width, "height", m.height, "orientation", m.orientation,
                "latitude", m.latitude != 0 ? m.latitude : null, "longitude", m.longitude != 0 ? m.longitude : null,
                "taken", m.taken, "size", m.size);
    }

    private static Object listDeleted(Call c) {
        return ApiServer.pagedList(c, library(c.user, true), 100, store::media);
    }

    /** An NMediaStatus per id: 0 done, else the error code for that id. */
    private static Object statuses(Call c, List<Long> ids, java.util.function.ToIntFunction<Store.Media> action) {
        JsonArray list = new JsonArray();
        for (long id : ids) {
            int code;
            try {
                code = action.applyAsInt(store.ownMedia(c.user, id));
            } catch (ApiError e) {
                code = e.code;
            }
            list.add(obj("id", id, "code", code));
        }
        return ok(list);
    }

    private static Object recover(Call c) {
        return statuses(c, c.longs("id"), m -> {
            if (!m.deleted) {
                return 20203;
            }
            m.deleted = false;
            store.touchUser(m.owner, Store.MEDIA, m.id);
            return 0;
        });
    }

    /** POST /media/deleted/delete: removes media from the trash for good; all=1 empties it. */
    private static Object purge(Call c) {
        List<Long> ids = c.longs("id");
        if (c.flag("all")) {
            for (Store.Media m : library(c.user, true)) {
                ids.add(m.id);
            }
        }
        return statuses(c, ids, m -> {
            if (!m.deleted) {
                return 20203;
            }
            m.purged = true;
            if (!inAnyStream(m.id)) {
                m.data = null;
            }
            store.touchUser(m.owner, Store.MEDIA, m.id);
            return 0;
        });
    }

    static boolean inAnyStream(long mediaId) {
        for (Store.Stream s : store.streams.values()) {
            Store.StreamMedia sm = s.media.get(mediaId);
            if (!s.deleted && sm != null && !sm.removed) {
                return true;
            }
        }
        return false;
    }

    private static Object secret(Call c) {
        boolean secret = c.flag("secret");
        List<Store.Media> list = new ArrayList<>();
        for (long id : c.longs("id")) {
            list.add(store.ownMedia(c.user, id));
        }
        for (Store.Media m : list) {
            m.secret = secret;
            store.touchUser(c.user.id, Store.MEDIA, m.id);
        }
        return ok(null);
    }

    /** POST /media/delete: moves media to the trash. */
    private static Object delete(Call c) {
        List<Store.Media> list = new ArrayList<>();
        for (long id : c.longs("id")) {
            list.add(store.ownMedia(c.user, id));
        }
        for (Store.Media m : list) {
            m.deleted = true;
            store.touchUser(c.user.id, Store.MEDIA, m.id);
        }
        return ok(null);
    }

    /** POST /media/cv: files what the form tells of a photo under a cv id, with its tags. */
    private static Object cv(Call c) {
        Store.Cv cv = new Store.Cv();
        cv.id = store.newId();
        cv.owner = c.user.id;
        boolean located = number(c.param("latitude")) != 0 || number(c.param("longitude")) != 0;
        cv.tags = Store.tagsFor(c.param("format"), c.param("source_path"), located);
        store.cvs.put(cv.id, cv);
        return ok(obj("id", cv.id, "tags", cv.tags, "location", null));
    }

    /** PATCH /media/tags: takes a wrongly given tag off the listed media. */
    private static Object wrongTag(Call c) {
        long wrong = c.longParam("wrong_tag", 0);
        for (long id : c.longs("media_id")) {
            Store.Media m = store.ownMedia(c.user, id);
            long[] kept = java.util.Arrays.stream(m.tags).filter(t -> t != wrong).toArray();
            if (kept.length != m.tags.length) {
                m.tags = kept;
                store.touchUser(c.user.id, Store.MEDIA, m.id);
                store.touchUser(c.user.id, Store.TAG, wrong);
            }
        }
        return ok(null);
    }

    /** Groups of the user's photos of one size taken within two seconds of each other. */
    static List<List<Store.Media>> duplicateGroups(Store.User user) {
        List<Store.Media> photos = new ArrayList<>();
        for (Store.Media m : library(user, false)) {
            if (!"video".equals(m.format) && m.taken != null && m.width > 0) {
                photos.add(m);
            }
        }
        photos.sort((a, b) -> a.taken.compareTo(b.taken));
        List<List<Store.Media>> groups = new ArrayList<>();
        List<Store.Media> group = new ArrayList<>();
        for (Store.Media m : photos) {
            Store.Media prev = group.isEmpty() ? null : group.get(group.size() - 1);
            if (prev != null && !(prev.width == m.width && prev.height == m.height && seconds(m.taken) - seconds(prev.taken) <= 2)) {
                if (group.size() > 1) {
                    groups.add(group);
                }
                group = new ArrayList<>();
            }
            group.add(m);
        }
        if (group.size() > 1) {
            groups.add(group);
        }
        return groups;
    }

    private static long seconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    private static Object duplicates(Call c) {
        return ApiServer.pagedList(c, duplicateGroups(c.user), 20, group -> {
            Store.Media best = group.get(0);
            JsonArray list = new JsonArray();
            for (Store.Media m : group) {
                list.add(store.media(m));
                if (m.size > best.size) {
                    best = m;
                }
            }
            return obj("media_list", list, "best_media", best.id, "title", best.taken);
        });
    }

    /** GET /tags: the tags of the caller's media, those asked for by id or all of them. */
    private static Object tags(Call c) {
        List<Long> ids = c.longs("id");
        Set<Long> carried = new HashSet<>();
        for (Store.Media m : library(c.user, false)) {
            for (long t : m.tags) {
                carried.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (Object[] t : Store.TAGS) {
            if (carried.contains(t[0]) && (ids.isEmpty() || ids.contains(t[0]))) {
                list.add(Store.tag(t));
            }
        }
        return ok(list);
    }

    /**
     * GET /search/media: the caller's media, less the secret ones, whose tags, path, format or date
     * hold every word of q.
     */
    private static Object search(Call c) {
        String[] words = c.require("q").toLowerCase(Locale.US).trim().split("\\s+");
        List<Store.Media> hits = new ArrayList<>();
        for (Store.Media m : library(c.user, false)) {
            if (m.secret) {
                continue;
            }
            StringBuilder text = new StringBuilder();
            text.append(m.format).append(' ').append(m.sourcePath).append(' ').append(m.taken).append(' ');
            for (long t : m.tags) {
                Object[] tag = Store.tagById(t);
                if (tag != null) {
                    text.append(tag[2]).append(' ').append(tag[3]).append(' ');
                }
            }
            String haystack = text.toString().toLowerCase(Locale.US);
            boolean all = true;
            for (String w : words) {
                all &= haystack.contains(w);
            }
            if (all) {
                hits.add(m);
            }
        }
        JsonObject pagination = new JsonObject();
        int[] range = ApiServer.page(c, hits.size(), 30, pagination);
        JsonArray list = new JsonArray();
        for (Store.Media m : hits.subList(range[0], range[1])) {
            list.add(store.media(m));
        }
        return ApiServer.paged(obj("media_list", list, "total", hits.size()), pagination);
    }

    /**
     * A media file at a template path. It needs the media's token; the sized paths serve the same
     * bytes, as this server does not scale images.
     */
    private static Object file(Call c) {
        Store.Media m = store.media.get(c.pathLong(0));
        if (m == null || m.data == null) {
            throw new ApiError(404, 20203, "no media " + c.pathArgs[0]);
        }
        if (!m.token.equals(c.param("media_token"))) {
            throw new ApiError(403, 20204, "wrong media token");
        }
        return new ApiServer.Raw(m.contentType, m.data);
    }

    private static Object avatar(Call c) {
        Store.User u = store.users.get(c.pathLong(0));
        if (u == null || u.avatar == null) {
            throw new ApiError(404, 20101, "no avatar for user " + c.pathArgs[0]);
        }
        return new ApiServer.Raw(u.avatarType, u.avatar);
    }
}
