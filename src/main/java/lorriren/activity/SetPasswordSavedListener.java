/*
 * Ends the password activity once a save outcome arrives.
 */
package lorriren.activity;

import android.app.Activity;

import rx.functions.Action1;

class SetPasswordSavedListener implements Action1<Boolean> {
    final SetPasswordActivity activity;

    SetPasswordSavedListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        finishWithResult(aBoolean);
    }

    public void finishWithResult(Boolean aBoolean) {
        // True yields RESULT_OK and false yields result code 2; a null Boolean throws on unboxing,
        // and setResult precedes finish() so the code is delivered.
        activity.setResult(aBoolean ? Activity.RESULT_OK : 2);
        activity.finish();
    }
}
