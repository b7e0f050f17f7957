/*
 * Runs a region selection map through RegionSelectionTask on the io scheduler and hands the result
 * to a RegionSelectionSubscriber on the main thread; the subscription is not returned, so a caller
 * cannot cancel it.
 */
package lorriren.ui.presenter;

import java.util.Map;

class ApplyRegionSelectionAction implements rx.functions.Action1 {
    final SyncSettingsPresenter owner;

    ApplyRegionSelectionAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applyRegionSelection((Map) o);
    }

    public void applyRegionSelection(Map<Long, Boolean> selection) {
        rx.Observable.create(new RegionSelectionTask(this, selection))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RegionSelectionSubscriber(this));
    }
}
