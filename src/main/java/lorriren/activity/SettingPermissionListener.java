/*
 * Reacts to a Boolean result in the settings activity: true turns sync on through the presenter,
 * while false opens the disableSync dialog and passes its answer to
 * SettingPermissionRetryListener.
 */
package lorriren.activity;

import lorriren.ui.presenter.SettingsPresenter;
import lorriren.util.rx.dialog.RxDialogs;
import rx.functions.Action1;

class SettingPermissionListener implements Action1<Boolean> {
    final SettingActivity activity;

    SettingPermissionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        onPermissionResult(aBoolean);
    }

    public void onPermissionResult(Boolean aBoolean) {
        // A null Boolean throws here on unboxing.
        if (!aBoolean) {
            RxDialogs.disableSync(activity).subscribe(new SettingPermissionRetryListener(this));
        } else {
            activity.presenter.setSyncOn(true);
        }
    }
}
