/*
 * Builds display holders for the visible streams. It queries them from the data manager's stream
 * DAO, then attaches to each stream its feed, a new-feed flag and the stream's own new flag. The
 * list is emitted once before completing. Separate timers bracket the stream query and the
 * per-stream loop.
 */
package lorriren.ui.main;

import rx.Observable;

import lorriren.action.ApiRequests;
import lorriren.model.data.Stream;
import lorriren.ui.select.StreamHolder;

import java.util.ArrayList;
import java.util.List;

import solid.e.TimeLogger;

class PublicStreamLoader implements Observable.OnSubscribe<List<StreamHolder>> {
    private final MainDataManager presenter;

    PublicStreamLoader(MainDataManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(rx.Subscriber<? super List<StreamHolder>> subscriber) {
        loadPublicStream(subscriber);
    }

    public void loadPublicStream(rx.Subscriber<? super List<StreamHolder>> subscriber) {
        TimeLogger.startTimer("queryPublicStreamEntryList");
        List<Stream> result = this.presenter.streamDao.getVisibleStreams();
        TimeLogger.stopTimer("queryPublicStreamEntryList");

        List<StreamHolder> holderList = new ArrayList<>();
        StreamHolder tmp;
        TimeLogger.startTimer("queryNewestFeed");
        // The uid is read once and reused for every stream's new-feed check.
        long uid = this.presenter.appState.getUid();
        for (Stream stream : result) {
            tmp = new StreamHolder(stream, stream.coverMedias);
            tmp.feed = this.presenter.streamDao.getStreamFeed(stream.id);
            // hasMore depends on the feed loaded just above, so the feed lookup must come first.
            tmp.hasMore = ApiRequests.isNewFeed(presenter.streamDao, uid,
                    stream.id, tmp.feed);
            tmp.updated = this.presenter.streamDao.isStreamNewFlag(stream.id);
            holderList.add(tmp);
        }

        TimeLogger.stopTimer("queryNewestFeed");

        subscriber.onNext(holderList);
        subscriber.onCompleted();
    }
}
