/*
 * Picasso downloader backed by App's uncached OkHttp client, so image requests get the
 * interceptor's headers.
 */
package lorriren;

class OkHttpDownloader extends com.squareup.picasso.OkHttpDownloader {

    public OkHttpDownloader(App app) {
        super(app.createHttpClient());
    }

}
