/*
 * Refreshes the screen when the app state's profile subject emits, reading the profile back from
 * the presenter instead of using the emitted value.
 */
package lorriren.ui.main;

import lorriren.model.data.AccountQuota;

class ProfileUpdateAction implements rx.functions.Action1<AccountQuota> {
    final MineFragment fragment;

    ProfileUpdateAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(AccountQuota s) {
        refreshProfile(s);
    }

    public void refreshProfile(AccountQuota accountQuota) {
        try {
            // Skips while presenter or screen is unset, skips a null cached profile, and swallows
            // any exception so no error reaches the subscription.
            if (this.fragment.presenter == null || this.fragment.screen == null) {
                return;
            }
            AccountQuota cached = this.fragment.presenter.getCurrentUser();
            if (cached != null) {
                this.fragment.screen.showProfile(cached);
            }
        } catch (Throwable ignored) {
        }
    }
}
