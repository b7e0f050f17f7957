/*
 * Deletes the hidden-file copy of a selected local item and then its media store record, run as an
 * Action1 on each Selection it receives.
 */
package lorriren.action;

import lorriren.model.contact.MediaStoreReader;
import lorriren.model.data.LocalMedia;
import lorriren.selection.Selection;

import java.io.File;

import rx.functions.Action1;

final class MediaDeleteAction implements Action1<Selection> {
    final String path;
    final MediaStoreReader db;
    MediaDeleteAction(String path, MediaStoreReader db) {
        this.path = path;
        this.db = db;
    }
    @Override public void call(Selection selection) {
        deleteFileAndRecord(selection);
    }
    public void deleteFileAndRecord(Selection selection) {
        // Acts only when the selection's videoCount is exactly 2; any other value does nothing.
        if (2 == selection.videoCount){
            File mFile = ApiRequests.buildHiddenFile(path, selection.media);
            if (mFile.exists()) {
                // The result of delete() is not checked, so the record is removed whenever the
                // file existed beforehand.
                mFile.delete();
                LocalMedia media = selection.media;
                db.deleteMedia(media.localId, media.format);
            }
        }
    }
}
