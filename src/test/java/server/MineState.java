package server;

/** Reads what the API server's replacement keeps for an account, for the Mine tests. */
public final class MineState {
    private MineState() {
    }

    /** The settings the account of mobile posted, by name. */
    public static java.util.Map<String, Integer> settings(String mobile) {
        return ApiServer.store.userByMobile(mobile).settings;
    }

    /** How many like the media in the stream. */
    public static int likes(long streamId, long mediaId) {
        return ApiServer.store.streams.get(streamId).media.get(mediaId).likes.size();
    }

    /** The comments on the media in the stream, oldest first. */
    public static java.util.List<String> comments(long streamId, long mediaId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Store.Activity a : ApiServer.store.streams.get(streamId).media.get(mediaId).comments) {
            texts.add(a.comment);
        }
        return texts;
    }

    /** The avatar the account of mobile uploaded, or null. */
    public static byte[] avatar(String mobile) {
        return ApiServer.store.userByMobile(mobile).avatar;
    }
}
