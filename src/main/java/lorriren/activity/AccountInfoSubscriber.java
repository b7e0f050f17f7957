/*
 * Receives each account quota emitted to it and passes it straight to the settings activity's
 * screen through showMobile, holding only a reference to that activity.
 */
package lorriren.activity;

import lorriren.model.data.AccountQuota;
import lorriren.ui.screen.AccountSettingScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class AccountInfoSubscriber extends LoggingSubscriber<AccountQuota> {

    final AccountSettingActivity activity;

    AccountInfoSubscriber(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onNext(AccountQuota account) {
        activity.screen.showMobile(account);
    }
}
