/*
 * Answers storage path queries from a StoragePathManager loaded once, on first query, from
 * path.json. The cached copy is used when it exists, otherwise the bundled asset of the same name.
 * Every query method forces that load and then delegates to the manager. savePathInfo writes a
 * server response into the cache file.
 */
package lorriren.app;

import android.content.Context;
import android.support.annotation.NonNull;

import lorriren.App;
import lorriren.model.StoragePathManager;
import lorriren.model.ex.api.data.NPathInfo;
import lorriren.model.ex.api.data.NPathInfoResponse;
import lorriren.model.util.JsonUtils;
import solid.e.FileOps;
import solid.e.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class PathInfoKit extends BaseBean {

    private static final String TAG = PathInfoKit.class.getSimpleName();

    /**
     * Overwrites the cached path.json; an instance that has already loaded keeps its old data,
     * since it loads only once.
     */
    public static void savePathInfo(@NonNull NPathInfoResponse res) {
        File file = new File(App.getInstance().getCacheDir(), "path.json");
        FileOps.writeString(JsonUtils.toJson(res, NPathInfoResponse.class), file);
    }

    private StoragePathManager pathManager;

    private boolean loaded = false;

    private Context context;

    public PathInfoKit(Context context) {
        this.context = context;
    }

    public boolean containsRoot(String root) {
        ensureLoaded();
        return pathManager.hasPathName(root);
    }

    public boolean isExcluded(String path) {
        ensureLoaded();
        return pathManager.isDefaultImport(path);
    }

    public int getPathFlags(String path) {
        ensureLoaded();
        return pathManager.getPathPriority(path);
    }

    public StoragePathManager getPathInfo() {
        ensureLoaded();
        return pathManager;
    }

    public String getRootPath(String path) {
        ensureLoaded();
        return pathManager.getPathName(path);
    }

    public String getPathAlias(String path) {
        ensureLoaded();
        return pathManager.getRelativePath(path);
    }

    public String getPathMapping(String key) {
        ensureLoaded();
        return pathManager.getPathIcon(key);
    }

    /**
     * Synchronized so concurrent first queries trigger a single load.
     */
    private synchronized void ensureLoaded() {
        if (!loaded) {
            // Set before loading, so a load that fails is never retried and the manager simply
            // stays without paths.
            loaded = true;
            loadPaths(context);
        }
    }

    private void loadPaths(Context context) {
        // A fresh manager is created even when reading or parsing fails, so queries always have
        // one to delegate to after ensureLoaded.
        pathManager = new StoragePathManager();
        String pathsJson = readPathJson(context);
        NPathInfoResponse pathInfo = null;
        try {
            pathInfo = JsonUtils.fromJson(pathsJson, NPathInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing response or data section leaves the manager without paths and is only logged.
        if (pathInfo != null && pathInfo.data != null) {
            NPathInfo i = pathInfo.data;
            pathManager.loadPaths(i.rootPaths, i.paths);
        } else {
            Logger.error(TAG, "path info is invalid");
        }
    }

    @NonNull
    private String readPathJson(Context context) {
        File pathCache = new File(context.getCacheDir(), "path.json");
        // The asset is read only when no cache file exists, not when reading an existing cache
        // file fails.
        if (pathCache.exists()) {
            try {
                return FileOps.readString(new FileInputStream(pathCache));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                return FileOps.readString(context.getAssets().open("path.json"));
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Returned when the chosen source cannot be opened or read.
        return "";
    }
}
