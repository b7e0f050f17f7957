/*
 * Loads one page of liked media and turns it into mosaic sections keyed by stream. It reads the
 * paging cursor from LikesPresenter, writes the next cursor and hasMore back to it, and emits one
 * map followed by completion.
 */
package lorriren.ui.presenter;

import lorriren.App;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NUsersSelfLikesResponse;
import lorriren.ui.widget.mosaic.MosaicSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LikesOnSubscribe implements rx.Observable.OnSubscribe {
    final LikesPresenter presenter;
    final boolean refresh;

    LikesOnSubscribe(LikesPresenter p, boolean b) {
        this.presenter = p;
        this.refresh = b;
    }

    @Override
    public void call(Object o) {
        this.fetchLikes((rx.Subscriber) o);
    }

    public void fetchLikes(rx.Subscriber<? super Map<Stream, MosaicSection>> subscriber) {
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");

        NUsersSelfLikesResponse response;
        // Without a cursor, or on refresh, the latest page is requested. Otherwise the page after
        // the stored cursor is requested. Both calls pass 20 as the size argument.
        if (presenter.nextCursor == null || refresh) {
            response = api.listUserLikesLatest(20);
        } else {
            response = api.listUserLikes(20, presenter.nextCursor);
        }

        presenter.nextCursor = response.pagination.next;
        presenter.hasMore = response.pagination.hasMore;

        // HashMap keys have no order, so callers cannot rely on the server's stream order.
        Map<Stream, MosaicSection> likes = new HashMap<>();

        for (NUsersSelfLikesResponse.SelfLike selfLike : response.data.streams) {
            List streamMedias = new ArrayList<>();

            for (NUsersSelfLikesResponse.SelfMediaLike like : selfLike.medias) {
                // Each media is converted with the id of the stream it was liked in.
                streamMedias.add(like.media.toStreamMedia(selfLike.stream.id));
            }

            MosaicSection section = new MosaicSection(streamMedias, new StreamNameSource(this, selfLike));
            likes.put(selfLike.stream.toStream(), section);
        }

        subscriber.onNext(likes);
        subscriber.onCompleted();
    }
}
