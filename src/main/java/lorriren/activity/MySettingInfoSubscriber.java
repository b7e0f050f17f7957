/*
 * Takes the account quota loaded for the settings screen and binds it to the screen. onError and
 * onCompleted are inherited from LoggingSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.AccountQuota;
import lorriren.util.rx.dialog.LoggingSubscriber;

class MySettingInfoSubscriber extends LoggingSubscriber<AccountQuota> {
    final MySettingActivity activity;

    MySettingInfoSubscriber(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AccountQuota w) {
        activity.screen.bindUser(w);
    }
}
