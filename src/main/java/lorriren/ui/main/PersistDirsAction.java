/*
 * Persists a folder list for LocalDirPresenter.deleteDirs, which runs it on io. It reads the
 * current labels, marks folders with count 0 as pending, saves the list and calls clearLabels. It
 * then passes the old and new lists to syncSpirit.updateStreams.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaFolder;

import java.util.List;

class PersistDirsAction implements rx.functions.Action0 {
    private final LocalDirPresenter presenter;
    /**
     * A raw List, passed on unchecked to presenter and store methods that take List<MediaFolder>.
     */
    private final List dirs;

    PersistDirsAction(LocalDirPresenter presenter, List dirs) {
        this.presenter = presenter;
        this.dirs = dirs;
    }

    @Override
    public void call() {
        // Read first so that updateStreams sees the labels from before this save.
        List<MediaFolder> orig = presenter.dirDao.getLabels();
        // markPending changes counts in place, so the saved folders already carry the count of 2.
        presenter.markPending(dirs);
        presenter.dirDao.saveLabels(dirs);
        presenter.dirDao.clearLabels();
        presenter.syncSpirit.updateStreams(orig, dirs);
    }
}
