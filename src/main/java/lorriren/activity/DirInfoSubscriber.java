/*
 * Applies a loaded folder to the directory activity: the screen selects the item at the folder's
 * count, and the presenter's album is set to that folder.
 */
package lorriren.activity;

import lorriren.model.data.MediaFolder;
import lorriren.ui.presenter.AlbumPresenter;
import lorriren.ui.screen.DirScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class DirInfoSubscriber extends LoggingSubscriber<MediaFolder> {

    final DirActivity activity;

    DirInfoSubscriber(DirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MediaFolder mediaFolder) {
        activity.screen.selectItemAt(mediaFolder.count);
        activity.presenter.album = mediaFolder;
    }
}
