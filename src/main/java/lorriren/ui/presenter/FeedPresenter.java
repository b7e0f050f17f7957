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

/**
 * Presenter for the feed list. hasMore and nextCursor carry the paging state between loadFeeds
 * calls.
 */
public class FeedPresenter {

    private final StreamManager streamDao;
    private final SessionState sessionState;
    private final StreamSpirit syncSpirit;
    private final ObjectStore shareBucket;
    final LorrirenApi apiService;
    /**
     * Starts true so the first page is requested. FeedsLoader rewrites it after every response.
     */
    public boolean hasMore = true;
    public String nextCursor;
    private Activity activity;

    public FeedPresenter(Activity context) {
        this.activity = context;
        this.streamDao = (StreamManager) App.getApplication().getBean("stream_dao");
        this.sessionState = (SessionState) App.getApplication().getBean("session_state");
        this.shareBucket = (ObjectStore) App.getApplication().getBean("share_bucket");
        this.apiService = (LorrirenApi) App.getApplication().getBean("api");
        this.syncSpirit = (StreamSpirit) App.getApplication().getBean("sync_spirit");
    }

    public c.a_2<List<MediaDetail>> loadFeeds(String cursor) {
        // Pass null for the first page and the current nextCursor for each following one.
        return c.a_2.a(new FeedsLoader(this, cursor)).b(c.g.n.b()).a(c.a.b.a_2.a());
    }

    public c.a_2<MediaList> getFeed(long note_id) {
        return ApiRequests.fetchFeed(this.apiService, note_id);
    }

    public c.a_2<Void> likeFeed(long note_id) {
        return ApiRequests.deleteFeed(this.apiService, note_id);
    }

    public c.a_2<Void> unlikeFeed(long note_id) {
        return ApiRequests.ignoreFeed(this.apiService, note_id);
    }

    public c.a_2<Stream> createStream(long reason, String name) {
        return ApiRequests.addMediaToAlbum(this.apiService, this.syncSpirit, reason, name);
    }
}
