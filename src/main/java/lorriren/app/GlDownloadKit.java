/*
 * Holds the shared GlDownloader, built around the gallery bean as its GL view host, and registers
 * itself in the app's bean registry on first request.
 */
package lorriren.app;

import lorriren.App;
import lorriren.opengl.download.GlDownloader;
import lorriren.opengl.orientation.GlViewHost;

public class GlDownloadKit extends BaseBean {

    private GlDownloader downloader;

    public GlDownloadKit(GlViewHost gallery) {
        downloader = new GlDownloader(gallery);
    }

    public static GlDownloadKit getInstance() {
        App app = App.getInstance();
        GlDownloadKit d = (GlDownloadKit) app.findBean("gldownload_kit");
        // Resolved on every call, which also creates and registers the gallery bean if it is not
        // there yet.
        GalleryKit g = GalleryKit.getInstance();
        if (d == null) {
            d = new GlDownloadKit(g);
            app.registerBean("gldownload_kit", d);
        }
        return d;
    }

    public GlDownloader getDownloader() {
        return downloader;
    }

}
