/*
 * Builds and classifies the app's lorriren scheme deep links. schemaTypeOf maps a Uri to a small
 * integer type, and parseStreamId pulls the numeric id out of a stream link.
 */
package lorriren.util;

import android.net.Uri;

import solid.e.Logger;

import java.util.List;

public final class SchemaUris {
    private static final String TAG = SchemaUris.class.getSimpleName();

    public static Uri streamUri(long streamId) {
        return Uri.parse(String.format("lorriren://streams/%d", streamId));
    }

    private static final Uri SETTING_DIR_URI = Uri.parse("lorriren://setting/dir");
    private static final Uri FRIENDS_REQUEST_URI = Uri.parse("lorriren://friends/request");
    private static final Uri MAIN_URI = Uri.parse("lorriren://main");
    private static final Uri DEVELOP_URI = Uri.parse("lorriren://develop");
    private static final Uri CHANGELOG_URI = Uri.parse("lorriren://changelog");
    private static final Uri MONITOR_URI = Uri.parse("lorriren://monitor");
    private static final Uri ACHIEVEMENTS_URI = Uri.parse("lorriren://achievements");
    private static final Uri FREE_SPACE_URI = Uri.parse("lorriren://free-space");

    public static Uri getFreeSpaceUri() {
        return FREE_SPACE_URI;
    }

    /**
     * Matching goes by authority first and then by path. "main" gives 1, "setting" with path /dir
     * gives 2, "streams" with exactly one segment gives 3, "friends" with /request gives 4, and
     * "achievements" with any path gives 5. Anything else gives 0, for example "streams" with path
     * /12/x.
     */
    public static int schemaTypeOf(Uri uri) {
        int type = 0;
        if ("main".equals(uri.getAuthority())) {
            type = 1;
        } else if ("setting".equals(uri.getAuthority())) {
            if ("/dir".equals(uri.getPath())) {
                type = 2;
            }
        } else if ("streams".equals(uri.getAuthority())) {
            if (uri.getPathSegments().size() == 1) {
                type = 3;
            }
        } else if ("friends".equals(uri.getAuthority())) {
            if ("/request".equals(uri.getPath())) {
                type = 4;
            }
        } else if ("achievements".equals(uri.getAuthority())) {
            type = 5;
        }
        return type;
    }

    /**
     * Returns -1 for any path that does not have exactly one segment. A segment that
     * Long.parseLong rejects, such as /abc, is logged and also returns -1. The path /12 returns
     * 12.
     */
    public static long parseStreamId(Uri uri) {
        long streamId = -1;
        List<String> paths = uri.getPathSegments();
        if (paths.size() == 1) {
            try {
                streamId = Long.parseLong(paths.get(0));
            } catch (Throwable e) {
                Logger.d(TAG, "parse stream schema error: " + uri + ", " + e);
            }
        }
        return streamId;
    }

    private SchemaUris() {
    }
}
