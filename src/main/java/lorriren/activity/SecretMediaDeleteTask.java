package lorriren.activity;

import android.content.Context;

import lorriren.model.data.MediaKey;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.Collection;

/**
 * SecretMediaCollectAction resolves and encrypts the media for the received keys;
 * SecretMediaDeleteSubscriber then reloads the activity data.
 */
class SecretMediaDeleteTask extends LoggingSubscriber<Collection<MediaKey>> {
    final Context context;
    final SecretMediaActivity activity;

    SecretMediaDeleteTask(SecretMediaActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void a(Collection<MediaKey> items) {
        c.a_2.a(new SecretMediaCollectAction(this, items))
                .b(new SecretMediaDeleteSubscriber(this, context));
    }
}
