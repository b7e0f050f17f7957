/*
 * When subscribed, removes cloud media for one person. It sends the items' ids to the API with the
 * presenter's personId, then drops items with matching keys from the cached search list, and
 * finally emits a single null and completes. SharePresenter4.deleteCloudMedia runs it on IO and
 * delivers on the main thread.
 */
package lorriren.ui.presenter;

import rx.Observable;
import rx.Subscriber;
import lorriren.app.ListCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.ex.api.WrongMediaBody;

import java.util.ArrayList;
import java.util.List;

class DeleteMediaOnSubscribe implements Observable.OnSubscribe<Void> {
    final SharePresenter4 presenter;
    final List media;

    DeleteMediaOnSubscribe(SharePresenter4 presenter, List mediaList) {
        this.presenter = presenter;
        media = mediaList;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        List<Long> ids = new ArrayList<>();
        for (CloudMedia m : (List<CloudMedia>) media) {
                ids.add(m.id);
        }
        // An empty selection skips the network call, but the cache pass still runs and the null is
        // still emitted.
        if (ids.size() > 0) {
            presenter.apiService.updatePeopleRegions(presenter.personId, new WrongMediaBody(ids));
        }

        for (Media m : (List<Media>) media) {
            List<Media> cachedMedia = ListCache.getInstance().getList("KEY_SEARCH_MEDIA_LIST");
            for (Media cache : cachedMedia) {
                if (m.getKey().equals(cache.getKey())) {
                    cachedMedia.remove(cache);
                    break;
                }
            }
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
