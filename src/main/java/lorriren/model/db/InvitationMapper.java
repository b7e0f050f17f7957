/*
 * Turns a stream_invitation row, read with the columns from getColumns, into a StringPair built
 * from the name and then the mobile.
 */
package lorriren.model.db;

import android.database.Cursor;
import lorriren.model.data.StringPair;
import lorriren.model.util.CursorMapper;

final class InvitationMapper extends CursorMapper<StringPair> {

    @Override
    public String[] getColumns() {
        return new String[]{"mobile", "name", "date_added"};
    }

    @Override
    public StringPair mapRow(Cursor cursor) {
        return toInvitation(cursor);
    }

    public StringPair toInvitation(Cursor cursor) {
        // Reads by position, so indexes 0 and 1 must keep matching mobile and name in the order
        // getColumns returns them.
        String name = cursor.getString(1);
        String mobile = cursor.getString(0);

        return new StringPair(name, mobile);
    }
}
