/*
 * Gives access to the stream_invitation table; the one operation here removes invitation rows by
 * stream.
 */
package lorriren.model.db;

import android.database.sqlite.SQLiteDatabase;
import lorriren.model.data.StringPair;
import lorriren.model.db2.BaseTable;
import lorriren.model.util.CursorMapper;
import lorriren.model.util.SqlQuery;

public final class StreamInvitationDao extends BaseTable {
    private static final String[] PROJECTION = new String[]{"_id"};
    private static final CursorMapper<StringPair> ROW_MAPPER = new InvitationMapper();

    public StreamInvitationDao() {
        super("stream_invitation");
    }

    /**
     * Deletes every row whose stream_id equals streamId; a stream with no invitations leaves the
     * table unchanged and raises no error.
     */
    public void deleteByStreamId(SQLiteDatabase writer, long streamId) {
        SqlQuery query = SqlQuery.whereLong("stream_id", streamId).build();
        //noinspection ConstantConditions
        writer.delete("stream_invitation", query.getSelection(), query.getSelectionArgs());
    }
}
