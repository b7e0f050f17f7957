/*
 * Process-wide gallery bean kept in the app's bean registry. When its setup succeeds, it loads
 * AsyncTask and initialises the GL background and resources from the app. It also serves as the
 * GlViewHost that hands out one lazily created GlView.
 */
package lorriren.app;

import android.os.AsyncTask;

import lorriren.App;
import lorriren.opengl.orientation.GlViewHost;
import lorriren.opengl.data.GlBackground;
import lorriren.opengl.view.GlResources;
import lorriren.opengl.view.GlView;

public class GalleryKit extends BaseBean implements GlViewHost {

    private App app;

    private Object lock = new Object();

    private GlView glView;

    public GalleryKit(App app) {
        this.app = app;
    }

    /**
     * Looks up the registered instance, and creates and registers one on first use, so later calls
     * return the same object.
     */
    public static GalleryKit getInstance() {
        App app = App.getInstance();
        GalleryKit galleryKit = (GalleryKit) app.findBean("gallery_basal_spirit");
        if (galleryKit == null) {
            galleryKit = new GalleryKit(app);
            app.registerBean("gallery_basal_spirit", galleryKit);
        }
        return galleryKit;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        preloadAsyncTask();
        GlBackground.init(app);
        GlResources.init(app);
    }

    @Override
    public void onFailure() {
        super.onFailure();
    }

    @Override
    public synchronized GlView getGlView() {
        if (glView == null) {
            glView = new GlView();
        }
        return glView;
    }

    /**
     * Class.forName loads and initialises AsyncTask on the thread that calls onSuccess; a missing
     * class is ignored.
     */
    private void preloadAsyncTask() {
        try {
            Class.forName(AsyncTask.class.getName());
        } catch (ClassNotFoundException e) {
        }
    }

}
