package server;

/**
 * Puts into the API server's replacement photos of an account as if uploaded from a camera (with a
 * size and a time taken), for the cleaning screens.
 */
public final class CleanSeeds {
    private CleanSeeds() {
    }

    /** A photo of the account, width x 600, taken at takenAt; returns its id. */
    public static long photo(String mobile, int width, long takenAt) {
        Store store = ApiServer.store;
        Store.Media m = new Store.Media();
        m.id = store.newId();
        m.owner = store.userByMobile(mobile).id;
        m.data = ("photo " + m.id).getBytes();
        m.md5 = Store.md5(m.data);
        m.format = "jpeg";
        m.contentType = "image/jpeg";
        m.sourcePath = "/sdcard/DCIM/Camera/" + m.id + ".jpg";
        m.generatedAt = ApiServer.now();
        m.taken = ApiServer.time(takenAt);
        m.createdAt = m.taken;
        m.size = m.data.length;
        m.width = width;
        m.height = 600;
        m.token = store.randomToken(12);
        store.media.put(m.id, m);
        store.touchUser(m.owner, Store.MEDIA, m.id);
        return m.id;
    }

    /** The media as the API sends it (an NMediaItem). */
    public static String json(long id) {
        return ApiServer.store.media(ApiServer.store.media.get(id)).toString();
    }

    /** Where the media is: "library", "trash" (its owner's recycle bin) or "purged". */
    public static String state(long id) {
        Store.Media m = ApiServer.store.media.get(id);
        return m.purged ? "purged" : m.deleted ? "trash" : "library";
    }

    /** The md5s of the account's media on the server. */
    public static java.util.Set<String> md5s(String mobile) {
        java.util.Set<String> md5s = new java.util.HashSet<>();
        long owner = ApiServer.store.userByMobile(mobile).id;
        for (Store.Media m : ApiServer.store.media.values()) {
            if (m.owner == owner) {
                md5s.add(m.md5);
            }
        }
        return md5s;
    }
}
