/*
 * Shows each profile from MinePresenter.loadProfile on the screen, so it can run once for the
 * cached copy and again for the fetched one.
 */
package lorriren.ui.main;

import lorriren.model.data.AccountQuota;
import lorriren.util.rx.dialog.LoggingSubscriber;

class ProfileSubscriber extends LoggingSubscriber<AccountQuota> {

    private final MineFragment fragment;

    ProfileSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AccountQuota accountQuota) {
        this.fragment.screen.showProfile(accountQuota);
    }
}
