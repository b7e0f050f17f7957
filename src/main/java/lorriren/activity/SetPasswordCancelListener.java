/*
 * Cancel action for the password activity: call() forwards to cancelPassword, which sets
 * RESULT_CANCELED before finish() so the calling activity receives that result.
 */
package lorriren.activity;

import android.app.Activity;

import rx.functions.Action1;

class SetPasswordCancelListener implements Action1<Void> {
    final SetPasswordActivity activity;

    SetPasswordCancelListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        cancelPassword(aVoid);
    }

    public void cancelPassword(Void aVoid) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
