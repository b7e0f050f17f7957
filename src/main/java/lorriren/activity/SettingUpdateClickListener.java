/*
 * Starts an update check from the settings screen: a progress dialog is shown first, then the
 * presenter's check observable is subscribed with a SettingUpdateSubscriber.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.zhujing.everphotoly.R;
import lorriren.ui.presenter.SettingsPresenter;
import rx.functions.Action1;

class SettingUpdateClickListener implements Action1<View> {
    final SettingActivity activity;

    SettingUpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view) {
        checkUpdate(view);
    }

    public void checkUpdate(View v) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.checking_update));
        progressDialog.show();
        // The dialog is handed on because only that subscriber's onCompleted or onError dismisses
        // it.
        activity.presenter.observeCheckUpdate().subscribe(new SettingUpdateSubscriber(this, progressDialog));
    }
}
