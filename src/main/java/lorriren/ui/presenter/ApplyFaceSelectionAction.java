/*
 * Turns a face selection map into a background job: each call builds a FaceSelectionTask, runs it
 * on the io scheduler and delivers its single completion signal to a FaceSelectionSubscriber on
 * the Android main thread.
 */
package lorriren.ui.presenter;

import java.util.Map;

class ApplyFaceSelectionAction implements rx.functions.Action1 {
    final SyncSettingsPresenter owner;

    ApplyFaceSelectionAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applyFaceSelection((Map) o);
    }

    public void applyFaceSelection(Map<Long, Boolean> selection) {
        rx.Observable.create(new FaceSelectionTask(this, selection))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FaceSelectionSubscriber(this));
    }
}
