/*
 * When subscribed, removes a mixed selection from the presenter's stream. Cloud ids go to the API
 * service and local ids go to the media repository, both keyed by streamId, and then matching
 * items leave the cached search list. It emits one null and completes;
 * SharePresenter4.deleteMixedMedia runs it on IO.
 */
package lorriren.ui.presenter;

import rx.Observable;
import rx.Subscriber;
import lorriren.app.ListCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;

import java.util.ArrayList;
import java.util.List;

class DeleteMixedOnSubscribe implements Observable.OnSubscribe<Void> {
    final SharePresenter4 presenter;
    final List media;

    DeleteMixedOnSubscribe(SharePresenter4 presenter, List mediaList) {
        this.presenter = presenter;
        media = mediaList;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        List<Long> ids = new ArrayList<>();
        List<Long> localIds = new ArrayList<>();
        // Cloud items are reported to the server as wrongly tagged, and local items go to
        // setMediaTags with the stream id. Other Media types are skipped.
        for (Media m : (List<Media>) media) {
            if (m instanceof CloudMedia) {
                ids.add(((CloudMedia) m).id);
            } else if (m instanceof LocalMedia) {
                localIds.add(((LocalMedia) m).localId);
            }
        }
        // Each backend is called only when it has at least one id, so an all-cloud or all-local
        // selection makes just one of the two calls.
        if (ids.size() > 0) {
            presenter.apiService.updateMediaTags(presenter.streamId, ids);
        }
        if (localIds.size() > 0) {
            presenter.mediaRepository.setMediaTags(presenter.streamId, localIds);
        }

        List<Media> cachedMedia = ListCache.getInstance().getList("KEY_SEARCH_MEDIA_LIST");
        for (Media m : (List<Media>) media) {
            for (Media cache : cachedMedia) {
                if (m.getKey().equals(cache.getKey())) {
                    cachedMedia.remove(cache);
                    // Breaking right after the remove means the inner iterator never advances over
                    // the changed list, and only the first cached entry with that key is removed.
                    break;
                }
            }
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
