/*
 * Receives each entered password string and passes it unchanged to the activity's
 * handlePasswordInput; call() and applyPassword form one path.
 */
package lorriren.activity;

import rx.functions.Action1;

class SetPasswordResultListener implements Action1<String> {
    final SetPasswordActivity activity;

    SetPasswordResultListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String s) {
        applyPassword(s);
    }

    public void applyPassword(String password) {
        activity.handlePasswordInput(password);
    }
}
