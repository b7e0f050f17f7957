package server;

/**
 * Puts into the API server's replacement what it can't make itself: photos of an account as if
 * uploaded, and faces found on them, unfiled in a cluster or filed under a person.
 */
public final class SearchSeeds {
    private SearchSeeds() {
    }

    /** A photo of the account at sourcePath, tagged as an upload with that path would be. */
    public static long photo(String mobile, String sourcePath) {
        Store store = ApiServer.store;
        Store.Media m = new Store.Media();
        m.id = store.newId();
        m.owner = store.userByMobile(mobile).id;
        m.data = ("photo " + m.id).getBytes();
        m.md5 = Store.md5(m.data);
        m.format = "jpeg";
        m.contentType = "image/jpeg";
        m.sourcePath = sourcePath;
        m.generatedAt = ApiServer.now() - m.id * 1000;
        m.taken = ApiServer.time(m.generatedAt);
        m.createdAt = m.taken;
        m.size = m.data.length;
        m.token = store.randomToken(12);
        m.tags = Store.tagsFor(m.format, sourcePath, false);
        store.media.put(m.id, m);
        store.touchUser(m.owner, Store.MEDIA, m.id);
        return m.id;
    }

    /** Gives a photo a place, and the tags an upload with a place gets. */
    public static void located(long mediaId) {
        Store.Media m = ApiServer.store.media.get(mediaId);
        m.latitude = 39.9;
        m.longitude = 116.4;
        m.tags = Store.tagsFor(m.format, m.sourcePath, true);
    }

    /** Moves a photo's taking time back by whole days, as a photo taken on an earlier day. */
    public static void daysBack(long mediaId, int days) {
        Store.Media m = ApiServer.store.media.get(mediaId);
        m.generatedAt -= days * 86400000L;
        m.taken = ApiServer.time(m.generatedAt);
        m.createdAt = m.taken;
    }

    /** A face cluster of the account with one unconfirmed face on each photo. */
    public static long cluster(String mobile, long... mediaIds) {
        Store.Cluster k = new Store.Cluster();
        k.id = ApiServer.store.newId();
        k.owner = ApiServer.store.userByMobile(mobile).id;
        ApiServer.store.clusters.put(k.id, k);
        faces(k.owner, k.id, 0, mediaIds);
        return k.id;
    }

    /** A person of the account with one unconfirmed face on each photo. */
    public static long person(String mobile, String name, long... mediaIds) {
        Store.People p = new Store.People();
        p.id = ApiServer.store.newId();
        p.owner = ApiServer.store.userByMobile(mobile).id;
        p.name = name;
        ApiServer.store.people.put(p.id, p);
        faces(p.owner, 0, p.id, mediaIds);
        return p.id;
    }

    /** Where a photo stands on the server: "secret", "deleted" or "live". */
    public static String state(long mediaId) {
        Store.Media m = ApiServer.store.media.get(mediaId);
        return m.secret ? "secret" : m.deleted ? "deleted" : "live";
    }

    /** The faces of a person: region id to whether it still waits for confirmation. */
    public static java.util.Map<Long, Boolean> faces(long peopleId) {
        java.util.Map<Long, Boolean> faces = new java.util.LinkedHashMap<>();
        for (Store.Region r : ApiServer.store.regions.values()) {
            if (r.peopleId == peopleId) {
                faces.put(r.id, r.unconfirmed);
            }
        }
        return faces;
    }

    /** The id of the account's person of that name, or 0. */
    public static long personNamed(String mobile, String name) {
        for (Store.People p : ApiServer.store.people.values()) {
            if (p.owner == ApiServer.store.userByMobile(mobile).id && name.equals(p.name)) {
                return p.id;
            }
        }
        return 0;
    }

    /** The names of the streams the account owns, and the count of media in each. */
    public static java.util.List<String> streams(String mobile) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Store.Stream s : ApiServer.store.streams.values()) {
            if (s.owner == ApiServer.store.userByMobile(mobile).id && !s.deleted) {
                names.add(s.name + ":" + ApiServer.store.liveMedia(s).size());
            }
        }
        return names;
    }

    private static void faces(long owner, long clusterId, long peopleId, long... mediaIds) {
        for (long mediaId : mediaIds) {
            Store.Region r = new Store.Region();
            r.id = ApiServer.store.newId();
            r.owner = owner;
            r.mediaId = mediaId;
            r.clusterId = clusterId;
            r.peopleId = peopleId;
            ApiServer.store.regions.put(r.id, r);
        }
    }
}
