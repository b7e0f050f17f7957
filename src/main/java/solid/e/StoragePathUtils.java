package solid.e;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * The app directory is "lorriren" on external storage, next to the recycler folder. APP_DIR,
 * APP_DIRECTORY and appDirectory all hold the same path.
 */
public final class StoragePathUtils {
    public static final String APP_DIR =
            new File(Environment.getExternalStorageDirectory(), "lorriren").getAbsolutePath();
    public static final String APP_DIRECTORY = APP_DIR;
    public static final String appDirectory = APP_DIR;

    /**
     * The path up to its last "/". For example, "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM". A null
     * path or one with no "/" gives "", and a file at the root gives "/".
     */
    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.lastIndexOf('/');
        if (index < 0) {
            return "";
        }
        return index == 0 ? "/" : path.substring(0, index);
    }

    /**
     * True when any folder name on the path starts with "." or the path lies in the app directory.
     */
    public static boolean isHiddenOrInAppDir(String dir) {
        if (dir.equals(APP_DIR) || dir.startsWith(APP_DIR + "/")) {
            return true;
        }
        for (String segment : dir.split("/")) {
            if (segment.startsWith(".")) {
                return true;
            }
        }
        return false;
    }
}
