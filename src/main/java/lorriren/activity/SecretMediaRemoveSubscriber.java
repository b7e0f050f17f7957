package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class SecretMediaRemoveSubscriber implements c.c.b_2 {
    final Context context;
    final SecretMediaActivity activity;
    final c.c.b_2 callback;

    SecretMediaRemoveSubscriber(SecretMediaActivity activity, Context context, c.c.b_2 callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void call(Object data) {
        removeItems((List<Media>) data);
    }

    /**
     * Asks the user to confirm recycling; SecretMediaRemoveProgressSubscriber then removes the
     * list and on completion passes it to callback.
     */
    public void removeItems(List<Media> list) {
        RxDialogs.confirmRecyclePhotos(context, list)
                .b(new SecretMediaRemoveProgressSubscriber(this, list));
    }
}
