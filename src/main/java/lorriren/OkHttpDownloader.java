package lorriren;

import com.squareup.a.aj;

class OkHttpDownloader extends aj {

    /**
     * Uses the uncached client, so only the auth interceptor applies and there is no OkHttp disk
     * cache.
     */
    public OkHttpDownloader(App app) {
        super(app.createHttpClient());
    }

}
