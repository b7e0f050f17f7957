/*
 * Notification feed screen: it keeps an in-memory list of albums, hands it to a message adapter,
 * and tracks a paging cursor with a has-more flag. setFeed replaces the list and toggles the empty
 * placeholder. appendFeed adds a page and updates the cursor, the flag and the adapter's loading
 * row. Load-more and refresh signals flow through public subjects that setupRecyclerView
 * subscribes to actions, each holding this screen.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Album;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.MessageAdapter;
import lorriren.ui.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list_feed_recyclerview)
    LoadMoreRecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_feed_list)
    View emptyFeedView;

    public rx.subjects.PublishSubject<Void> userClicks;
    public rx.subjects.PublishSubject<String> searchQueries;
    public rx.subjects.PublishSubject<Void> loadMoreRequests;
    public rx.subjects.PublishSubject<Void> refreshRequests;

    /**
     * The screen owns this growing list; the adapter receives the same list after every append.
     */
    private List<Album> feedItems;
    private Context context;
    /**
     * Package-private together with hasMore, so same-package actions can read the paging state;
     * both start as no cursor and more pages to fetch.
     */
    String nextCursor;
    boolean hasMore;
    private PhotoCache photoCache;
    private final MessageAdapter messageAdapter;

    public NotificationCenterScreen(Activity activity, long userId, View rootView, com.bumptech.glide.RequestManager requestManager) {
        userClicks = rx.subjects.PublishSubject.create();
        searchQueries = rx.subjects.PublishSubject.create();
        loadMoreRequests = rx.subjects.PublishSubject.create();
        refreshRequests = rx.subjects.PublishSubject.create();
        feedItems = new ArrayList<>();

        nextCursor = null;
        hasMore = true;

        ButterKnife.bind(this, rootView);
        // The activity is kept as the context, so the photo cache and the adapter are built from
        // it.
        context = activity;
        photoCache = new PhotoCache(context);
        messageAdapter = new MessageAdapter(context, userId, photoCache, requestManager);

        toolbar.setTitle(R.string.notification_center);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this, activity));

        setupRecyclerView();
    }

    /**
     * albums must not be null here, because size() is read before appendFeed's null check. An
     * empty list clears the feed, shows the placeholder and still records the cursor and hasMore.
     */
    public void setFeed(List<Album> albums, String nextCursor, boolean hasMore) {
        feedItems.clear();
        if (albums.size() > 0) {
            emptyFeedView.setVisibility(View.GONE);
        } else {
            emptyFeedView.setVisibility(View.VISIBLE);
        }
        appendFeed(albums, nextCursor, hasMore);
    }

    /**
     * A null page is skipped entirely, so the cursor, hasMore and the loading row all keep their
     * previous values. Otherwise the adapter is rebound to the whole list and fully redrawn, and
     * its loading row shows only while more pages remain.
     */
    public void appendFeed(List<Album> albums, String nextCursor, boolean hasMore) {
        if (albums != null) {
            feedItems.addAll(albums);
            messageAdapter.setItems(feedItems);
            messageAdapter.notifyDataSetChanged();
            this.hasMore = hasMore;
            this.nextCursor = nextCursor;
            messageAdapter.setLoading(hasMore);
        }
    }

    public rx.Observable<Long> getUserClicks() {
        return messageAdapter.selectedIds;
    }

    public rx.Observable<Album> getMessageClicks() {
        return messageAdapter.selectedItems;
    }

    public rx.Observable<Void> getRefreshRequests() {
        return userClicks;
    }

    /**
     * Emits on the subject that setupRecyclerView subscribed, so a call here reaches the action
     * registered there.
     */
    public void emitLoadMore() {
        loadMoreRequests.onNext((Void) null);
    }

    public void emitRefresh() {
        refreshRequests.onNext((Void) null);
    }

    public rx.Observable<String> getQueryChanges() {
        return searchQueries;
    }

    /**
     * Starts in the loading state until the first appendFeed. Pull-to-refresh is disabled, so
     * refresh comes only through emitRefresh.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setLoading(true);
        messageAdapter.setLoadFlags(16);
        swipeRefreshLayout.setEnabled(false);
        // These subscriptions are made once, at construction, and are never unsubscribed here, so
        // they live as long as the subjects and the list widget do.
        recyclerView.scrollSignal.subscribe(new LoadNotificationsAction(this));
        loadMoreRequests.subscribe(new StopRefreshAction(this));
        refreshRequests.subscribe(new ReloadAction(this));
    }
}
