package server;

/**
 * Puts into the API server's replacement what another person's phone would have done: an account,
 * joining a stream, an event notified to a member.
 */
public final class MineSeeds {
    private MineSeeds() {
    }

    /** An account of another person. */
    public static long user(String mobile, String name) {
        Store.User u = new Store.User();
        u.id = ApiServer.store.newId();
        u.mobile = mobile;
        u.name = name;
        u.password = "x";
        ApiServer.store.users.put(u.id, u);
        return u.id;
    }

    /** The account of mobile becomes a member of the stream. */
    public static void join(long streamId, String mobile) {
        ApiServer.store.streams.get(streamId).members.add(ApiServer.store.userByMobile(mobile).id);
    }

    /** The account of fromMobile comments on a photo of the stream; gives the comment's activity id. */
    public static long comment(long streamId, long mediaId, String fromMobile, String text) {
        Store.Stream s = ApiServer.store.streams.get(streamId);
        Store.Activity a = ApiServer.store.newActivity(s, 2, ApiServer.store.userByMobile(fromMobile));
        a.mediaId = mediaId;
        a.comment = text;
        s.media.get(mediaId).comments.add(a);
        ApiServer.store.touchStream(s, Store.S_COMMENTS, mediaId);
        return a.id;
    }

    /** The account of fromMobile likes a photo of the stream. */
    public static void like(long streamId, long mediaId, String fromMobile) {
        Store.Stream s = ApiServer.store.streams.get(streamId);
        Store.User from = ApiServer.store.userByMobile(fromMobile);
        Store.Activity a = ApiServer.store.newActivity(s, 1, from);
        a.mediaId = mediaId;
        s.media.get(mediaId).likes.put(from.id, a);
        ApiServer.store.touchStream(s, Store.S_LIKES, mediaId);
    }

    /** The account of fromMobile tells the account of toMobile of an event in a stream (type 1 share, 2 like). */
    public static void notify(String toMobile, String fromMobile, long streamId, int type, String content, long... mediaIds) {
        Store store = ApiServer.store;
        store.notify(store.userByMobile(toMobile).id, store.userByMobile(fromMobile), store.streams.get(streamId),
                type, content, mediaIds);
    }

    /** The account of fromMobile adds the account of toMobile to its contacts. */
    public static void addContact(String fromMobile, String toMobile) {
        ApiServer.store.userByMobile(fromMobile).contacts.add(ApiServer.store.userByMobile(toMobile).id);
    }

    /** The address book the account of mobile uploaded, or has named numbers in: number to name. */
    public static java.util.Map<String, String> addressBook(String mobile) {
        return ApiServer.store.userByMobile(mobile).addressBook;
    }
}
