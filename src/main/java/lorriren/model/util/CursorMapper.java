/*
 * Turns Cursor rows into objects of type T. Subclasses supply the projection and a per-row mapRow,
 * and the final map methods drive the cursor and choose the shape of the result. Every map method
 * owns the cursor it is given and closes it on both normal and failing paths, so callers must not
 * use it afterwards. readString reads text through a pooled buffer.
 */
package lorriren.model.util;

import android.database.CharArrayBuffer;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solid.e.CloseUtils;

public abstract class CursorMapper<T> {
    public abstract String[] getColumns();

    protected abstract T mapRow(Cursor cursor);

    /**
     * Maps only the first row; a null or empty cursor gives null. A failure in mapRow closes the
     * cursor before it is rethrown.
     */
    public final T mapSingle(Cursor cursor) {
        T ref = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ref = mapRow(cursor);
                }
            } catch (Throwable th) {
                CloseUtils.close(cursor);
                throw th;
            }
        }
        CloseUtils.close(cursor);
        return ref;
    }

    /**
     * Follows the same steps as mapSingle: first row only, and null when there is no row.
     */
    public final T mapFirst(Cursor cursor) {
        T ref = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    ref = mapRow(cursor);
                }
            } catch (Throwable th) {
                CloseUtils.close(cursor);
                throw th;
            }
        }
        CloseUtils.close(cursor);
        return ref;
    }

    /**
     * A null or empty cursor gives an empty list, never null. Rows keep cursor order.
     */
    public final List<T> mapAll(Cursor cursor) {
        List<T> list = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        list.add(mapRow(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                CloseUtils.close(cursor);
                throw th;
            }
        }
        CloseUtils.close(cursor);
        return list;
    }

    /**
     * Duplicates collapse by T's equals and hashCode, so mapRow results that compare equal keep
     * only one entry.
     */
    public final Set<T> mapSet(Cursor cursor) {
        Set<T> set = new HashSet<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        set.add(mapRow(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                CloseUtils.close(cursor);
                throw th;
            }
        }
        CloseUtils.close(cursor);
        return set;
    }

    /**
     * Copies the column into a pooled buffer instead of calling getString, then returns the buffer
     * for reuse. The String it returns never refers to the buffer's array.
     */
    protected String readString(Cursor cursor, int pos) {
        CharArrayBuffer buffer = CharBufferPool.obtain();
        cursor.copyStringToBuffer(pos, buffer);
        String extension = detectExtension(buffer);
        CharBufferPool.recycle(buffer);
        return extension;
    }

    // Returns shared string constants for the common media types instead of allocating new strings.
    private String detectExtension(CharArrayBuffer buffer) {
        // Only sizeCopied characters are valid, since data may be longer from earlier use.
        // Example: copying "png" gives sizeCopied 3 and the shared "png" constant.
        if (buffer.sizeCopied == 3) {
            if (buffer.data[0] == 'p' && buffer.data[1] == 'n' && buffer.data[2] == 'g') {
                return "png";
            }
            if (buffer.data[0] == 'g' && buffer.data[1] == 'i' && buffer.data[2] == 'f') {
                return "gif";
            }
        } else if (buffer.sizeCopied == 4) {
            if (buffer.data[0] == 'j' && buffer.data[1] == 'p' && buffer.data[2] == 'e' && buffer.data[3] == 'g') {
                return "jpeg";
            }
            if (buffer.data[0] == 'w' && buffer.data[1] == 'e' && buffer.data[2] == 'b' && buffer.data[3] == 'p') {
                return "webp";
            }
        } else if (buffer.sizeCopied == 5) {
            if (buffer.data[0] == 'v' && buffer.data[1] == 'i' && buffer.data[2] == 'd' && buffer.data[3] == 'e' && buffer.data[4] == 'o') {
                return "video";
            }
        }
        // Other text, such as "mp4", becomes a new String; zero copied characters give the empty
        // string.
        return buffer.sizeCopied > 0 ? new String(buffer.data, 0, buffer.sizeCopied) : "";
    }
}
