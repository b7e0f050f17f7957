/*
 * Resets every stored folder label's count from the path helper's exclusion check, saves the
 * labels, moves the session to init phase 1 and emits how many folders there are.
 * SyncPresenter2.observeSyncStats creates it without a scheduler, so this work runs on the
 * subscribing thread.
 */
package lorriren.ui.presenter;

import rx.Observable;
import rx.Subscriber;
import lorriren.App;
import lorriren.app.PathInfoKit;
import lorriren.model.LabelStore;
import lorriren.model.data.MediaFolder;

import java.util.List;

class DirCountOnSubscribe implements Observable.OnSubscribe<Integer> {
    final SyncPresenter2 presenter;

    DirCountOnSubscribe(SyncPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        LabelStore dirDao = (LabelStore)
                App.getInstance().getBean("dir_dao");
        PathInfoKit spirit = (PathInfoKit)
                App.getInstance().getBean("media_path_spirit");
        List<MediaFolder> cachedDefaultDirs = dirDao.getLabelsWithCounts();
        for (MediaFolder dir : cachedDefaultDirs) {
                // Excluded folders get count 1, which DirSettingPresenter.toAdapterItems shows as
                // checked; all others get 0.
                if (spirit.isExcluded(dir.key)) {
                    dir.count = 1;
                } else {
                    dir.count = 0;
                }
        }
        dirDao.saveLabels(cachedDefaultDirs);
        presenter.sessionState.setInitPhase(1);
        subscriber.onNext(cachedDefaultDirs.size());
        subscriber.onCompleted();
    }
}
