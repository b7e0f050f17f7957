/*
 * Starts the move-out flow for secret media by showing a decrypt confirmation for the list. Once
 * confirmed, it hands off to SecretMediaBatchDeleteSubscriber, which decrypts the media and then
 * calls the listener with the list.
 */
package lorriren.activity;

import android.content.Context;

import lorriren.model.data.Media;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.List;

class SecretMediaTrashSubscriber implements rx.functions.Action1 {
    final SecretMediaActivity activity;
    final Context context;
    /**
     * Receives the original list from SecretMediaBatchDoneAction, after selection ends.
     */
    final rx.functions.Action1 listener;

    SecretMediaTrashSubscriber(SecretMediaActivity activity, Context context, rx.functions.Action1 listener) {
        this.activity = activity;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void call(Object data) {
        moveToTrash((List<Media>) data);
    }

    public void moveToTrash(List<Media> list) {
        RxDialogs.confirmDecrypt(context, list)
                .subscribe(new SecretMediaBatchDeleteSubscriber(this, list));
    }
}
