/*
 * Passes each loaded pair to the invite screen in swapped order. The User list, held in second, is
 * given first, and the SecretDigit list, held in first, is given second.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.screen.StreamInviteScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class InviteListSubscriber extends LoggingSubscriber<Pair<List<SecretDigit>, List<User>>> {
    private final StreamInviteActivity activity;

    InviteListSubscriber(StreamInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Pair<List<SecretDigit>, List<User>> listListPair) {
        activity.screen.setItems(listListPair.second, listListPair.first);
    }
}
