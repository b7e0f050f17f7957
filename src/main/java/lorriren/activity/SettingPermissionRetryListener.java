/*
 * Handles the answer from the disableSync dialog raised by SettingPermissionListener, reaching the
 * activity's presenter and screen through that listener's field.
 */
package lorriren.activity;

import lorriren.ui.presenter.SettingsPresenter;
import lorriren.ui.screen.SettingScreen;
import rx.functions.Action1;

class SettingPermissionRetryListener implements Action1<Boolean> {
    final SettingPermissionListener outer;

    SettingPermissionRetryListener(SettingPermissionListener listener) {
        outer = listener;
    }

    @Override
    public void call(Boolean aBoolean) {
        onRetryResult(aBoolean);
    }

    public void onRetryResult(Boolean aBoolean) {
        // Confirming the dialog with true is the only path that calls setSyncOn(false), so sync is
        // switched off only after that explicit answer.
        if (aBoolean) {
            outer.activity.presenter.setSyncOn(
                    false);
        } else {
            // Declined: switch the toggle back on.
            outer.activity.screen.setSyncChecked(
                    true);
        }
    }
}
