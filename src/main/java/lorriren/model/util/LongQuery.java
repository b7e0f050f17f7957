/*
 * Reads a single long from the first column of the first row and falls back to a default.
 */
package lorriren.model.util;

import android.database.Cursor;

import solid.e.CloseUtils;

public class LongQuery {
    private long defaultValue;
    private String[] projection;

    public LongQuery(String[] projection, long defaultValue) {
        this.projection = projection;
        this.defaultValue = defaultValue;
    }

    public String[] getProjection() {
        return this.projection;
    }

    /**
     * A null or empty cursor gives defaultValue. The finally block closes the cursor on early
     * return and on failure.
     */
    public final long readLong(Cursor cursor) {
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            CloseUtils.close(cursor);
        }
        return this.defaultValue;
    }
}
