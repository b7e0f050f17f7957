/*
 * Starts the secret media remove flow: shows a recycle confirmation for the list and, once
 * confirmed, continues in SecretMediaRemoveProgressSubscriber. The callback given at construction
 * later receives the list.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class SecretMediaRemoveSubscriber implements rx.functions.Action1 {
    final Context context;
    final SecretMediaActivity activity;
    /**
     * Called by SecretMediaRemoveDoneAction with the removed list, after selection has ended.
     */
    final rx.functions.Action1 callback;

    SecretMediaRemoveSubscriber(SecretMediaActivity activity, Context context, rx.functions.Action1 callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void call(Object data) {
        removeItems((List<Media>) data);
    }

    public void removeItems(List<Media> list) {
        RxDialogs.confirmRecycle(context, list)
                .subscribe(new SecretMediaRemoveProgressSubscriber(this, list));
    }
}
