package server;

/**
 * Reads and sets the secret flag of a media in the API server's replacement, for the secret area tests.
 */
public final class SecretSeeds {
    private SecretSeeds() {
    }

    public static boolean isSecret(long mediaId) {
        return ApiServer.store.media.get(mediaId).secret;
    }

    /** Marks a media of its owner secret, as another device of the owner would have. */
    public static void hide(long mediaId) {
        Store.Media m = ApiServer.store.media.get(mediaId);
        m.secret = true;
        ApiServer.store.touchUser(m.owner, Store.MEDIA, m.id);
    }
}
