package server;

/**
 * Puts a build of the app on offer at the API server's replacement, as publishing a release does.
 */
public final class Releases {
    private Releases() {
    }

    public static void offer(int versionCode, String title, String notes, boolean forced, byte[] apk) {
        Store.Release r = new Store.Release();
        r.versionCode = versionCode;
        r.title = title;
        r.notes = notes;
        r.forced = forced;
        r.apk = apk;
        ApiServer.store.release = r;
    }
}
