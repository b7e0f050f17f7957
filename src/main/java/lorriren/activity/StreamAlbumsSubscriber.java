/*
 * Receives the list loaded by the presenter's loadComments in StreamSettingLoadSubscriber and
 * passes it to the settings screen as its unconfirmed users.
 */
package lorriren.activity;

import lorriren.model.data.AccountStorage;
import lorriren.ui.screen.StreamSettingScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class StreamAlbumsSubscriber extends LoggingSubscriber<List<AccountStorage>> {

    final StreamSettingLoadSubscriber parent;

    StreamAlbumsSubscriber(StreamSettingLoadSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(List<AccountStorage> accountStorages) {
        parent.activity.screen.setUnconfirmUsers(accountStorages);
    }
}
