/*
 * Consumes the update-check result and closes the progress dialog created by
 * SettingUpdateClickListener.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;
import lorriren.util.rx.dialog.LoggingSubscriber;
import solid.e.ToastUtils;

class SettingUpdateSubscriber extends LoggingSubscriber<Boolean> {
    final ProgressDialog dialog;
    final SettingUpdateClickListener outer;

    SettingUpdateSubscriber(SettingUpdateClickListener listener, ProgressDialog dialog) {
        outer = listener;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Boolean updated) {
        // Only a false result shows the no-update toast; true shows nothing here.
        if (!updated) {
            ToastUtils.showToast(outer.activity, R.string.no_update);
        }
    }

    @Override
    public void onCompleted() {
        // Both terminal paths dismiss the dialog, so it closes whether the check completes or
        // fails; the error itself is dropped.
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable ignore) {
        dialog.dismiss();
    }
}
