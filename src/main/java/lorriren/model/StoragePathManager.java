/*
 * Maps configured storage folders to display metadata. loadPaths expands each root entry, with the
 * $SDCARD$ token replaced by the external storage root plus a trailing slash. It joins every root
 * with every relative folder from the NPath list, and for each joined path that exists on disk
 * records name, tag id, icon, priority, default-import flag and relative path. The getters look up
 * a full absolute path in those maps and fall back to a default when it is absent. getRelativePath
 * also strips a matching root when no mapping exists.
 */
package lorriren.model;

import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import lorriren.app.BaseBean;
import lorriren.model.ex.api.data.NPathInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import solid.e.FileOps;
import solid.e.Logger;
import solid.e.ObjectUtils;

public final class StoragePathManager extends BaseBean {
    private static final String TAG = StoragePathManager.class.getSimpleName();

    /**
     * Root prefixes in configuration order; stripStoragePrefix tries them in this order and uses
     * the first match.
     */
    private ArrayList<String> storagePaths = new ArrayList<>();
    /**
     * The six maps are parallel, keyed by the joined string root + relative folder, and loadPaths
     * rebuilds them together with storagePaths.
     */
    private ArrayMap<String, String> pathNames = new ArrayMap<>();
    private ArrayMap<String, Long> pathTagIds = new ArrayMap<>();
    private ArrayMap<String, String> pathIcons = new ArrayMap<>();
    private ArrayMap<String, Integer> pathPriorities = new ArrayMap<>();
    private ArrayMap<String, Boolean> pathDefaultImport = new ArrayMap<>();
    private ArrayMap<String, String> pathRelative = new ArrayMap<>();

    public synchronized void loadPaths(@Nullable List<String> roots, @Nullable List<NPathInfo.NPath> nPaths) {
        // If either list is null, the previous mappings stay untouched and only an error is
        // logged.
        if (roots == null || nPaths == null) {
            Logger.error(TAG, "path list is empty");
            return;
        }

        // Everything is cleared before rebuilding, so an empty roots or nPaths list leaves no
        // mappings at all.
        storagePaths.clear();
        pathNames.clear();
        pathTagIds.clear();
        pathIcons.clear();
        pathPriorities.clear();
        pathDefaultImport.clear();
        pathRelative.clear();

        for (int i = 0, size = roots.size(); i < size; i++) {
            String root = roots.get(i);
            if (root.equals("$SDCARD$")) {
                String sdcard = getExternalRoot();
                storagePaths.add(sdcard);
            } else {
                storagePaths.add(root);
            }
        }

        for (NPathInfo.NPath nPath : nPaths) {
            for (String item : storagePaths) {
                // Plain string concatenation: the separator must come from the root's trailing
                // slash or the relative path's leading one. Example: root /mnt/sd/ with
                // DCIM/Camera gives /mnt/sd/DCIM/Camera.
                String path = item + nPath.path;
                // Only paths present on disk are mapped. When two NPaths join to the same path,
                // the later one overwrites every field.
                if (FileOps.exists(path)) {
                    pathNames.put(path, nPath.name);
                    pathTagIds.put(path, nPath.tagId);
                    pathIcons.put(path, nPath.icon);
                    pathPriorities.put(path, nPath.priority);
                    pathDefaultImport.put(path, nPath.defaultImport);
                    pathRelative.put(path, nPath.path);
                }
            }
        }
    }

    /**
     * return true if name exist.
     *
     * @param path path name
     * @return boolean
     */
    public synchronized boolean hasPathName(String path) {
        // A missing entry and an empty name both count as absent.
        String name = pathNames.get(path);
        return !TextUtils.isEmpty(name);
    }

    /**
     * return the path name.
     *
     * @param path original path
     * @return path name
     */
    public synchronized String getPathName(String path) {
        // Falls back to the last path segment, for example Camera for /x/DCIM/Camera.
        return ObjectUtils.firstNonNull(pathNames.get(path), new File(path).getName());
    }

    public synchronized long getPathTagId(String path) {
        // Unmapped paths get tag id 0, priority 0 and default-import false in the getters below;
        // getPathIcon returns null instead.
        Long tagId = ObjectUtils.firstNonNull(pathTagIds.get(path), 0L);
        return tagId;
    }

    public synchronized String getPathIcon(String path) {
        return pathIcons.get(path);
    }

    public synchronized int getPathPriority(String path) {
        Integer priority = ObjectUtils.firstNonNull(pathPriorities.get(path), 0);
        return priority;
    }

    public synchronized boolean isDefaultImport(String path) {
        Boolean defaultImport = ObjectUtils.firstNonNull(pathDefaultImport.get(path), false);
        return defaultImport;
    }

    /**
     * Null or empty input gives an empty string. A directory is looked up as given, while anything
     * else, including a path that does not exist, is looked up by its parent. Without a mapping,
     * the first matching root is stripped, and a path with no parent is returned unchanged.
     */
    public synchronized String getRelativePath(String path) {
        String result;
        if (TextUtils.isEmpty(path)) {
            result = "";
        } else {
            File dir = new File(path);
            if (dir.isDirectory()) {
                result = ObjectUtils.firstNonNull(pathRelative.get(path), stripStoragePrefix(path));
            } else {
                String parent = dir.getParent();
                if (TextUtils.isEmpty(parent)) {
                    result = path;
                } else {
                    result = ObjectUtils.firstNonNull(pathRelative.get(parent),
                            stripStoragePrefix(parent));
                }
            }
        }
        return result;
    }

    /**
     * The input comes back unchanged when no root is a prefix; the test is a plain startsWith, not
     * a path-aware comparison.
     */
    private String stripStoragePrefix(String path) {
        String result = path;
        if (!TextUtils.isEmpty(path)) {
            // cut off the first storage root the path starts with
            for (String root : storagePaths) {
                if (path.startsWith(root)) {
                    result = path.substring(root.length());
                    break;
                }
            }
        }
        return result;
    }

    private String getExternalRoot() {
        // A slash is appended so that concatenating a relative folder in loadPaths produces a
        // separator.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!root.endsWith("/")) {
            root += "/";
        }
        return root;
    }
}
