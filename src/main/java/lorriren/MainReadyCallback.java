/*
 * Once the main data manager is initialized, creates the launcher shortcut and installs a Picasso
 * singleton that downloads through App's interceptor-equipped OkHttp client.
 */
package lorriren;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.Builder;

import lorriren.ui.main.Refreshable;

class MainReadyCallback implements Refreshable {
    final App app;

    MainReadyCallback(App app) {
        this.app = app;
    }

    @Override
    public void refresh() {
        app.createLauncherShortcut();
        Picasso.setSingletonInstance(new Builder(app).downloader(app.createDownloader()).build());
    }
}
