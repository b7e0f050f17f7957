/*
 * Starts init when triggered. It stores the sync checkbox state in the presenter and shows the
 * init progress. It then watches sync stats on an io thread and delivers them on the main thread
 * to InitActivityNextSubscriber.
 */
package lorriren.activity;

import lorriren.ui.presenter.SyncPresenter2;
import lorriren.ui.screen.InitScreen;

class InitActivityStartAction implements rx.functions.Action1 {
    final InitActivity activity;

    InitActivityStartAction(InitActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        startInit((Void) o);
    }

    public void startInit(Void aVoid) {
        boolean enableSync = this.activity.screen.isSyncChecked();
        this.activity.presenter.setSyncEnabled(enableSync);
        this.activity.screen.showInitProgress();
        this.activity.presenter.observeSyncStats().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InitActivityNextSubscriber(this));
    }
}
