/*
 * Hides the stream after the user confirms in the secret dialog. It calls setHidden(true) and
 * refreshes the title through SecretEnableAction on completion. It reports through a
 * ProgressSubscriber with the secret-stream messages.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.ProgressSubscriber;

class SecretEnableCallback implements rx.functions.Action1<Boolean> {
    /**
     * Package-visible so that SecretEnableAction can reach the activity.
     */
    final SecretToggleCallback parent;

    SecretEnableCallback(SecretToggleCallback parent) {
        this.parent = parent;
    }

    /**
     * Only reached for answers that pass SecretToggleCallback's filter; the Boolean value itself
     * is not read.
     */
    public void onSecretEnabled(Boolean enabled) {
        ProgressDialog dialog = new ProgressDialog(parent.activity);
        parent.activity.presenter.setHidden(true)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new SecretEnableAction(this))
                .subscribe(new ProgressSubscriber(parent.activity, dialog)
                        .setSuccessMessage(R.string.secret_stream_success)
                        .setErrorMessage(R.string.secret_stream_fail));
    }

    @Override
    public void call(Boolean aBoolean) {
        onSecretEnabled(aBoolean);
    }
}
