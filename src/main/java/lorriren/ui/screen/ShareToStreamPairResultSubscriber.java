/*
 * Subscriber receiving a pair of a SecretDigit list and a User list. It passes them to the contact
 * adapter's setData in reverse order, users first, then the SecretDigit list.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ShareToStreamPairResultSubscriber extends LoggingSubscriber<Pair<List<SecretDigit>, List<User>>> {
    final ShareToStreamScreen screen;


    ShareToStreamPairResultSubscriber(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onNext(Pair<List<SecretDigit>, List<User>> _result) {
        this.screen.contactAdapter.setData(_result.second, _result.first);
    }
}
