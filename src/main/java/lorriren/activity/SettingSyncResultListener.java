package lorriren.activity;

import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingSyncResultListener implements Action1<Boolean> {
    final SettingSyncClickListener outer;

    SettingSyncResultListener(SettingSyncClickListener listener) {
        outer = listener;
    }

    @Override
    public void call(Boolean aBoolean) {
        onSyncResult(aBoolean);
    }

    /**
     * Only a true answer logs out; false does nothing, and a null Boolean throws on unboxing.
     */
    public void onSyncResult(Boolean aBoolean) {
        if (aBoolean) {
            outer.activity.presenter.logout();
        }
    }
}
