/*
 * Runs after the user confirms the decrypt dialog. It wraps the confirmed collection in an
 * Observable whose work starts only on subscribe. SecretMediaBatchDoneAction then ends selection
 * and calls the listener.
 */
package lorriren.activity;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;
import java.util.List;

class SecretMediaBatchDeleteSubscriber extends LoggingSubscriber<Collection<Media>> {
    final List list;
    final SecretMediaTrashSubscriber parent;

    SecretMediaBatchDeleteSubscriber(SecretMediaTrashSubscriber parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onNext(Collection<Media> result) {
        // The confirmed result is what gets decrypted, while the list field is what the done
        // action later hands to the listener.
        rx.Observable.create(new SecretMediaBatchCollectAction(this, result))
                .subscribe(new SecretMediaBatchDoneAction(this));
    }
}
