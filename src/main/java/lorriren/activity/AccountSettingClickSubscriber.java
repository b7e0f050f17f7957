/*
 * Handles a click delivered as a plain Object by casting it to View and opening the auth screen
 * from the account setting activity.
 */
package lorriren.activity;

import android.view.View;

import lorriren.util.AppNavigator;

class AccountSettingClickSubscriber implements rx.functions.Action1 {
    final AccountSettingActivity activity;

    AccountSettingClickSubscriber(AccountSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void call(Object o) {
        onSettingClick((View) o);
    }

    /**
     * The view is ignored, so every click opens the auth screen with the flag true.
     */
    public void onSettingClick(View view) {
        AppNavigator.openAuth(this.activity, true);
    }
}
