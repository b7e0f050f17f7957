/*
 * Takes each loaded friend list, sets it on the friends adapter, then passes the same list, a null
 * second argument and that adapter to the fuzzy search box.
 */
package lorriren.activity;

import lorriren.model.data.User;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class FriendsListSubscriber extends LoggingSubscriber<List<User>> {
    final FriendsActivity activity;

    FriendsListSubscriber(FriendsActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(List<User> list) {
        this.activity.adapter.setFriends(list);
        this.activity.fuzzyGrepSearchBox.setData(list, null, this.activity.adapter);
    }
}
