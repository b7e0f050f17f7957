/*
 * Passes each entered password to the presenter's checkPassword. It keeps no state and does no
 * checking itself.
 */
package lorriren.activity;

import rx.functions.Action1;
import lorriren.ui.presenter.PasswordChecker;

class PasswordInputCallback implements Action1<String> {
    final UnlockPasswordActivity activity;

    PasswordInputCallback(UnlockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String password) {
        onPasswordEntered(password);
    }

    public void onPasswordEntered(String password) {
        activity.presenter.checkPassword(password);
    }
}
