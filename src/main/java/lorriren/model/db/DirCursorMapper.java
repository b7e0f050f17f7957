/*
 * Builds a MediaFolder from the path and status columns of the dir table, in that order.
 */
package lorriren.model.db;

import android.database.Cursor;

import lorriren.model.data.MediaFolder;
import lorriren.model.util.CursorMapper;

final class DirCursorMapper extends CursorMapper {

    @Override
    public Object mapRow(Cursor cursor) {
        return readDir(cursor);
    }

    @Override
    public String[] getColumns() {
        return new String[] {
                "path", "status"
        };
    }

    public MediaFolder readDir(Cursor cursor) {
        MediaFolder folder = new MediaFolder(cursor.getString(0));
        // The status column is stored in the count field; DirDao.fillValues writes count back to
        // status.
        folder.count = cursor.getInt(1);
        return folder;
    }
}
