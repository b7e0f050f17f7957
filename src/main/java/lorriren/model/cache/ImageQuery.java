package lorriren.model.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Reads the file path of one MediaStore image row; the id is already part of the URI.
 */
class ImageQuery implements ContentQuery {
    private static final String[] PATH_PROJECTION = {MediaStore.Images.Media.DATA};

    @Override
    public Cursor query(Context context, Uri uri) {
        return context.getContentResolver().query(uri, PATH_PROJECTION, null, null, null);
    }
}
