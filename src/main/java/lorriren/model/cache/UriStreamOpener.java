/*
 * Turns a content URI into a stream over the file it refers to. The ContentQuery supplies a cursor
 * whose first column is read as a file path, FileHelper checks that the file exists and is not
 * empty, and the content resolver opens it as a file URI. The cursor is closed before the file is
 * opened.
 */
package lorriren.model.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import solid.e.CloseUtils;

class UriStreamOpener {
    /**
     * Used by every opener built without an explicit FileHelper.
     */
    private static final FileHelper DEFAULT_FILE_HELPER = new FileHelper();
    private ContentQuery query;
    private final FileHelper fileHelper;

    public UriStreamOpener(ContentQuery query) {
        this(DEFAULT_FILE_HELPER, query);
    }

    public UriStreamOpener(FileHelper fileHelper, ContentQuery query) {
        this.fileHelper = fileHelper;
        this.query = query;
    }

    public InputStream openStream(Context context, Uri uri) throws FileNotFoundException {
        InputStream result = null;
        Uri r = null;
        Cursor cursor = query.query(context, uri);
        try {
            // Only the first row is used. A null or empty cursor leaves the result null.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    File file = fileHelper.toFile(path);
                    // Missing or zero-length files are skipped, so an empty file yields null
                    // rather than an empty stream.
                    if (fileHelper.exists(file) && fileHelper.sizeOf(file) > 0)
                        r = Uri.fromFile(file);
                }
            }
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        if (r != null) {
            // Throws FileNotFoundException if the file cannot be opened after the checks above.
            result = context.getContentResolver().openInputStream(r);
        }

        return result;
    }
}
