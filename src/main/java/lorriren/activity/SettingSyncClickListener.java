package lorriren.activity;

import android.view.View;

import lorriren.util.rx.dialog.RxDialogs;
import rx.functions.Action1;

class SettingSyncClickListener implements Action1<View> {
    final SettingActivity activity;

    SettingSyncClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        startSync(view);
    }

    /**
     * Shows RxDialogs.confirmLogout and hands the answer to SettingSyncResultListener, which
     * logs out on true.
     */
    public void startSync(View v) {
        RxDialogs.confirmLogout(activity)
                .subscribe(new SettingSyncResultListener(this));
    }
}
