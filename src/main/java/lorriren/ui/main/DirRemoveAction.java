/*
 * Handles a folder posted on the screen's state-click stream by running presenter.deleteDir, which
 * saves the folder and updates the sync streams.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;
import lorriren.util.rx.dialog.IgnoreErrorSubscriber;

class DirRemoveAction implements rx.functions.Action1<MediaFolder> {
    private final LocalDirFragment fragment;

    DirRemoveAction(LocalDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MediaFolder dir) {
        // Subscribing is what starts the work, because deleteDir returns an observable that does
        // nothing until subscribed; the work runs on io and signals on the main thread.
        fragment.presenter.deleteDir(dir).subscribe(new IgnoreErrorSubscriber());
    }
}
