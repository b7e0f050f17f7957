/*
 * Persists the chosen folders in the background. The stored labels are read first, so
 * updateStreams receives both the old list and the normalized new list after saveLabels and
 * clearLabels have run.
 */
package lorriren.ui.presenter;

import rx.functions.Action0;
import lorriren.model.data.MediaFolder;

import java.util.List;

class DirSettingSaveAction implements Action0 {
    final DirSettingPresenter presenter;
    final List<MediaFolder> list;

    DirSettingSaveAction(DirSettingPresenter presenter, List<MediaFolder> dirs) {
        this.presenter = presenter;
        list = dirs;
    }

    @Override
    public void call() {
        List<MediaFolder> old = presenter.dirDao.getLabels();
        presenter.normalizeStates(list);
        presenter.dirDao.saveLabels(list);
        presenter.dirDao.clearLabels();
        presenter.syncSpirit.updateStreams(old, list);
    }
}
