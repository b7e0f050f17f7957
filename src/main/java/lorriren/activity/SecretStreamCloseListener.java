/*
 * Click action for the secret stream activity: call() only delegates to handleClick, which opens
 * the set-password flow through AppNavigator.openSetPassword with the fixed argument 2.
 */
package lorriren.activity;

import lorriren.util.AppNavigator;
import rx.functions.Action1;

class SecretStreamCloseListener implements Action1<Void> {
    final SecretStreamActivity activity;

    SecretStreamCloseListener(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void aVoid) {
        handleClick(aVoid);
    }

    public void handleClick(Void aVoid) {
        AppNavigator.openSetPassword(activity, 2);
    }
}
