package server;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the API server's replacement got from the sync engine and the journal.
 */
public final class SyncSeeds {
    private SyncSeeds() {
    }

    /** The md5s of the media that the account of mobile uploaded, in upload order. */
    public static List<String> uploadedMd5s(String mobile) {
        List<String> md5s = new ArrayList<>();
        long owner = ApiServer.store.userByMobile(mobile).id;
        for (Store.Media m : new ArrayList<>(ApiServer.store.media.values())) {
            if (m.owner == owner) {
                md5s.add(m.md5);
            }
        }
        return md5s;
    }

    /** A stream of the account of ownerMobile with the accounts of memberMobiles in it. */
    public static long stream(String ownerMobile, String name, String... memberMobiles) {
        Store store = ApiServer.store;
        synchronized (store) {
            Store.Stream s = StreamRoutes.create(store.userByMobile(ownerMobile), name);
            for (String mobile : memberMobiles) {
                s.members.add(store.userByMobile(mobile).id);
                store.touchStream(s, Store.S_USER, store.userByMobile(mobile).id);
            }
            return s.id;
        }
    }

    /** The account of fromMobile posts a new photo to the stream, as its phone would; returns its id. */
    public static long post(String fromMobile, long streamId) {
        long id = CleanSeeds.photo(fromMobile, 800, ApiServer.now());
        Store store = ApiServer.store;
        synchronized (store) {
            StreamRoutes.addMedia(store.userByMobile(fromMobile), store.streams.get(streamId), null,
                    java.util.Collections.singletonList(id));
        }
        return id;
    }

    /** The open push sockets of the account of mobile. */
    public static int sockets(String mobile) {
        return WebSocketHub.connections(ApiServer.store.userByMobile(mobile).id);
    }

    /** The push client id that the account of mobile registered. */
    public static String pushId(String mobile) {
        return ApiServer.store.userByMobile(mobile).pushId;
    }

    /** The journal uploads (JSON texts) of the account of mobile. */
    public static List<String> logs(String mobile) {
        return new ArrayList<>(ApiServer.store.userByMobile(mobile).logs);
    }

    /** A media of the account of mobile that is in the cloud already, with this md5 and size. */
    public static long backedUp(String mobile, String md5, long size) {
        long id = CleanSeeds.photo(mobile, 800, ApiServer.now());
        Store.Media m = ApiServer.store.media.get(id);
        m.md5 = md5;
        m.size = size;
        return id;
    }

    /** The server closes the push sockets of the account of mobile. */
    public static void closeSockets(String mobile) {
        WebSocketHub.close(ApiServer.store.userByMobile(mobile).id);
    }
}
