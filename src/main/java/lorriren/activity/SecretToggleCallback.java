/*
 * Toggles whether the stream is secret. Turning it on goes through a confirmation dialog and
 * SecretEnableCallback. Turning it off calls setHidden(false) directly with no prompt, refreshes
 * the title through SecretToggleAction on completion, and reports with the unsecret messages.
 */
package lorriren.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.grouping.BooleanFunctions;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;

class SecretToggleCallback implements rx.functions.Action1<Void> {
    /**
     * Package-visible so that SecretEnableCallback and SecretToggleAction can reach the activity.
     */
    final StreamActivity activity;

    SecretToggleCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onSecretToggleRequested(Void none) {
        // The presenter's stream must be non-null, and its current secret flag picks the branch.
        // For example, false leads to the confirmation dialog.
        boolean secret = activity.presenter.getStream().secret;
        if (!secret) {
            // Only a true answer passes BooleanFunctions.identity, so declining leaves the stream
            // unchanged.
            RxDialogs.secretStream((Context) activity)
                    .filter(BooleanFunctions.identity)
                    .subscribe(new SecretEnableCallback(this));
        } else {
            ProgressDialog dialog = new ProgressDialog(activity);
            activity.presenter.setHidden(false)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnCompleted(new SecretToggleAction(this))
                    .subscribe(new ProgressSubscriber(activity, dialog)
                            .setSuccessMessage(R.string.unsecret_stream_success)
                            .setErrorMessage(R.string.unsecret_stream_fail));
        }
    }

    @Override
    public void call(Void avoid) {
        onSecretToggleRequested(avoid);
    }
}
