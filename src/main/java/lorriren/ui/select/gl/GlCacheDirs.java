/*
 * Bean that, on its success callback, builds a download cache tree under the app's external cache
 * directory, with original, preview and thumb subfolders, and creates any folder that is missing.
 */
package lorriren.ui.select.gl;

import lorriren.App;
import lorriren.app.BaseBean;

import java.io.File;

public class GlCacheDirs extends BaseBean {

    public File cacheDir;
    public File downloadDir;
    public File originalDir;
    public File previewDir;
    public File thumbDir;

    @Override
    public void onSuccess() {
        super.onSuccess();
        cacheDir = App.getInstance().getExternalCacheDir();
        downloadDir = new File(cacheDir, "gldownloadcache");
        originalDir = new File(downloadDir, "original");
        previewDir = new File(downloadDir, "preview");
        thumbDir = new File(downloadDir, "thumb");
        ensureDir(downloadDir);
        ensureDir(originalDir);
        ensureDir(previewDir);
        ensureDir(thumbDir);
    }

    /**
     * Creates the folder and any parents only when it is absent; existing folders are left as they
     * are.
     */
    private void ensureDir(File downloadDir) {
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
    }
}
