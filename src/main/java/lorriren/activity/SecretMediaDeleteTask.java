/*
 * Takes a collection of media keys and builds a deferred Observable from SecretMediaCollectAction.
 * That action resolves and encrypts the keys when SecretMediaDeleteSubscriber subscribes, and the
 * subscriber reloads the activity on completion.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaKey;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;

class SecretMediaDeleteTask extends LoggingSubscriber<Collection<MediaKey>> {
    final Context context;
    final SecretMediaActivity activity;

    SecretMediaDeleteTask(SecretMediaActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onNext(Collection<MediaKey> items) {
        rx.Observable.create(new SecretMediaCollectAction(this, items))
                .subscribe(new SecretMediaDeleteSubscriber(this, context));
    }
}
