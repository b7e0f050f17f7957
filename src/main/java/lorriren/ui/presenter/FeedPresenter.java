/*
 * Drives a paged feed list and single-feed actions against the API bean. loadFeeds runs a
 * FeedsLoader, which updates hasMore and nextCursor as a side effect, so a caller reads those
 * fields after each page and passes nextCursor back for the next one, or null for the first page.
 * The remaining methods pass the API bean, plus syncSpirit for createStream, and their arguments
 * to ApiRequests.
 */
package lorriren.ui.presenter;

import android.app.Activity;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.ObjectStore;
import lorriren.app.StreamSpirit;
import lorriren.model.SessionState;
import lorriren.model.StreamManager;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.MediaList;
import lorriren.model.data.Stream;
import lorriren.model.ex.api.LorrirenApi;

import java.util.List;

public class FeedPresenter {

    private final StreamManager streamDao;
    private final SessionState sessionState;
    private final StreamSpirit syncSpirit;
    private final ObjectStore shareBucket;
    final LorrirenApi apiService;
    /**
     * Starts true before any page has loaded; FeedsLoader sets it false when a response carries no
     * pagination.
     */
    public boolean hasMore = true;
    public String nextCursor;
    private Activity activity;

    public FeedPresenter(Activity context) {
        this.activity = context;
        this.streamDao = (StreamManager) App.getInstance().getBean("stream_dao");
        this.sessionState = (SessionState) App.getInstance().getBean("session_state");
        this.shareBucket = (ObjectStore) App.getInstance().getBean("share_bucket");
        this.apiService = (LorrirenApi) App.getInstance().getBean("api");
        this.syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
    }

    public rx.Observable<List<MediaDetail>> loadFeeds(String cursor) {
        // Fetches on the io scheduler and delivers on the Android main thread.
        return rx.Observable.create(new FeedsLoader(this, cursor)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public rx.Observable<MediaList> getFeed(long note_id) {
        return ApiRequests.fetchFeed(this.apiService, note_id);
    }

    public rx.Observable<Void> likeFeed(long note_id) {
        return ApiRequests.deleteFeed(this.apiService, note_id);
    }

    public rx.Observable<Void> unlikeFeed(long note_id) {
        return ApiRequests.ignoreFeed(this.apiService, note_id);
    }

    public rx.Observable<Stream> createStream(long reason, String name) {
        return ApiRequests.addMediaToAlbum(this.apiService, this.syncSpirit, reason, name);
    }
}
