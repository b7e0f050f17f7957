/*
 * Removes the given media from the cached search result list, then recycles them through
 * MediaActions.recycleMedia. It emits the number of items passed in. Items are matched against the
 * cache by getKey, and only the first match for each item is removed.
 */
package lorriren.action;

import rx.Observable.OnSubscribe;

import lorriren.app.ListCache;
import lorriren.model.MediaRepository;
import lorriren.model.data.Media;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.contact.MediaStoreReader;

import java.util.List;

final class RemoveSearchMediaAction implements OnSubscribe {
    final List items;
    final LorrirenApi api;
    final MediaRepository model;
    final MediaStoreReader localModel;

    RemoveSearchMediaAction(List items, LorrirenApi api, MediaRepository model, MediaStoreReader localModel) {
        this.items = items;
        this.api = api;
        this.model = model;
        this.localModel = localModel;
    }

    @Override
    public void call(Object o) {
        call((rx.Subscriber) o);
    }

    public void call(rx.Subscriber<? super Integer> subscriber) {
        for (Object o : items) {
            Media delete = (Media) o;
            // The cached list is fetched once per item to delete and is modified in place.
            List<Media> list = ListCache.getInstance().getList("KEY_SEARCH_MEDIA_LIST");
            for (Media check : list) {
                if (delete.getKey().equals(check.getKey())) {
                    // Breaking right after remove stops the for-each from advancing its iterator
                    // over the changed list, which on a fail-fast list such as ArrayList would
                    // throw ConcurrentModificationException.
                    list.remove(check);
                    break;
                }
            }
        }
        MediaActions.recycleMedia(items, api, model, localModel);
        subscriber.onNext(items.size());
        subscriber.onCompleted();
    }
}
