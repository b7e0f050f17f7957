/*
 * Single-method hook that looks up a content URI and returns the cursor that UriStreamOpener
 * reads.
 */
package lorriren.model.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

interface ContentQuery {
    Cursor query(Context context, Uri uri);
}
