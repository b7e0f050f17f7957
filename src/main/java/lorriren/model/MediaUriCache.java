/*
 * Stores and reads a URI string per media id in the app database through MediaInfoDao; getUri and
 * putUri are both synchronized on this cache instance.
 */
package lorriren.model;

import lorriren.model.db.app.AppDatabaseHolder;
import lorriren.model.db.app.MediaInfoDao;

public final class MediaUriCache extends BaseModel {
    private final AppDatabaseHolder database;
    private final MediaInfoDao uriTable;

    public MediaUriCache(AppDatabaseHolder holder) {
        database = holder;
        uriTable = new MediaInfoDao();
    }

    public synchronized String getUri(long mediaId) {
        return uriTable.getInfo(database.getDatabase(), mediaId);
    }

    public synchronized void putUri(long mediaId, String uri) {
        uriTable.saveInfo(database.getDatabase(), mediaId, uri);
    }
}
