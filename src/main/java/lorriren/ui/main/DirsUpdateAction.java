/*
 * Opens the folder posted on the screen's dir-click stream by passing it to presenter.openDir,
 * which hands it to AppNavigator.openDir.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;

class DirsUpdateAction implements rx.functions.Action1<MediaFolder> {
    private final LocalDirFragment fragment;

    DirsUpdateAction(LocalDirFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MediaFolder dir) {
        fragment.presenter.openDir(dir);
    }
}
