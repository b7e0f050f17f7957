/*
 * Maps between file-type words and MIME types. Both maps are filled once in the static block and
 * are only read afterwards.
 */
package lorriren.model.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import solid.e.FileOps;

public final class MimeTypes {
    private static Map<String, String> mimeToExtension = new HashMap<>();
    private static Map<String, String> extensionToMime = new HashMap<>();

    static {
        // Several MIME types share one word and put replaces earlier entries, so extensionToMime
        // keeps the last one registered: "jpeg" maps to "image/jpeg" and "video" to
        // "video/ext-mp4". Each MIME type still maps back to its word.
        register("jpeg", "image/*");
        register("jpeg", "image/jpg");
        register("jpeg", "image/jpeg");
        register("png", "image/png");
        register("gif", "image/gif");
        register("webp", "image/webp");
        register("video", "video/mp4");
        register("video", "video/3gp");
        register("video", "video/mkv");
        register("video", "video/webm");
        register("video", "video/ext-mp4");
    }

    private static void register(String ext, String mime) {
        extensionToMime.put(ext, mime);
        mimeToExtension.put(mime, ext);
    }

    /**
     * A known word turns into its MIME type, unknown text is returned unchanged, and null becomes
     * empty.
     */
    public static String toMimeType(String extension) {
        if (extension == null) {
            extension = "";
        } else {
            String mtype = extensionToMime.get(extension);
            if (mtype != null) {
                extension = mtype;
            }
        }
        return extension;
    }

    public static String resolveCategory(String mime, String filePath) {
        String type;
        // A known mime type wins; otherwise the one derived from the path, if any
        if (mime != null && mimeToExtension.containsKey(mime) || TextUtils.isEmpty(type = FileOps.getMimeType(filePath))) {
            type = mime;
        }
        // Any video/ type gives "video" even if it is not registered. Other unknown types are
        // returned unchanged, for example "text/plain".
        if (type == null || !type.startsWith("video/")) {
            String category = mimeToExtension.get(type);
            return category != null ? category : type;
        } else {
            return "video";
        }
    }
}
