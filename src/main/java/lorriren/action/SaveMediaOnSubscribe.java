/*
 * Sends one batch's source ids to the API through getStreamMediaStatus, then adds the batch size
 * to the shared counter and emits the new total. For example, 250 items give 100, 200, then 250.
 * The unchecked cast assumes items holds only MediaItem elements.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.model.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

class SaveMediaOnSubscribe implements OnSubscribe<Integer> {
    final SaveBatchAction parent;
    final List items;

    SaveMediaOnSubscribe(SaveBatchAction parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void call(rx.Subscriber<? super Integer> subscriber) {
        List<Long> ids = new ArrayList<Long>();
        for (MediaItem item : (List<MediaItem>) items) {
            ids.add(item.sourceId);
        }
        parent.api.getStreamMediaStatus(parent.userId, ids);
        subscriber.onNext(parent.counter.addAndGet(ids.size()));
        subscriber.onCompleted();
    }
}
