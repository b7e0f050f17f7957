/*
 * Given a people selection, starts ApplySettingsAction on the io scheduler and reports on the main
 * thread to a SettingsSavedSubscriber built with the presenter's context; the subscription is not
 * kept, so it cannot be cancelled here.
 */
package lorriren.ui.presenter;

import lorriren.ui.screen.PeopleSelectionHolder;

class SaveSettingsAction implements rx.functions.Action1 {
    final SyncSettingsPresenter owner;

    SaveSettingsAction(SyncSettingsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        applySettings((PeopleSelectionHolder) o);
    }

    public void applySettings(PeopleSelectionHolder selection) {
        rx.Observable.create(new ApplySettingsAction(this, selection))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SettingsSavedSubscriber(this, owner.context));
    }
}
