/*
 * Reads the first column of every cursor row as a long id and holds the projection that the
 * caller's query uses.
 */
package lorriren.model.util;

import android.database.Cursor;

import solid.e.CloseUtils;

public class IdQuery {
    private String[] projection;

    public IdQuery(String[] projection) {
        this.projection = projection;
    }

    public String[] getProjection() {
        return this.projection;
    }

    /**
     * Returns null, not an empty array, when the cursor is null or has no rows. The array is sized
     * from getCount, and column 0 must hold the id. The cursor is closed on every path.
     */
    public final long[] readIds(Cursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long[] ids = new long[cursor.getCount()];
                    int i = 0;
                    do {
                        ids[i++] = cursor.getLong(0);
                    } while (cursor.moveToNext());
                    CloseUtils.close(cursor);
                    return ids;
                }
            } catch (Throwable th) {
                CloseUtils.close(cursor);
                throw th;
            }
        }
        CloseUtils.close(cursor);
        return null;
    }
}
