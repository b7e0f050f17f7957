/*
 * Profile page view layer: it binds a toolbar and a load-more list from a given root view and
 * hands a profile header plus stream entries to an adapter. Callers push data in with bindProfile,
 * setItems and addItems. They read user actions back as Rx streams exposed by the adapter and the
 * list widget. Every query method forwards to one of those two objects, so the screen keeps no
 * list state of its own.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.ex.api.data.NUserProfile;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.MyProfileAdapter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.LoadMoreRecyclerView;

import java.util.List;

public final class MyProfileScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    LoadMoreRecyclerView listView;

    private final Context context;
    private MyProfileAdapter adapter;


    /**
     * ButterKnife.bind must run before the toolbar is touched, and the adapter must exist before
     * setupList attaches it to the list.
     */
    public MyProfileScreen(@android.support.annotation.NonNull Activity activity, @NonNull View rootView, com.bumptech.glide.RequestManager requestManager) {
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        // The listener gets both the screen and the activity so that back navigation can act on
        // the activity.
        toolbar.setNavigationOnClickListener(new ProfileBackClickListener(this, activity));
        adapter = new MyProfileAdapter(context, requestManager);
        setupList();
    }

    public void bindProfile(NUserProfile user) {
        adapter.setProfile(user);
    }

    public void setItems(List<StreamHolder> items) {
        adapter.setEntries(items);
    }

    /**
     * Unlike setItems, this passes the new entries to the adapter's addEntries for paging, without
     * replacing what is already shown.
     */
    public void addItems(List<StreamHolder> items) {
        adapter.addEntries(items);
    }

    public rx.Observable<Long> getAvatarClicks() {
        return adapter.selectedIds;
    }

    public rx.Observable<Void> getScrollEvents() {
        return listView.scrollSignal;
    }

    /**
     * Returns the subject itself rather than an Observable view of it, so a caller can also push
     * load-more events into it.
     */
    public rx.subjects.PublishSubject<Void> getLoadMoreRequests() {
        return listView.loadMoreSignal;
    }

    public rx.Observable<Long> getItemClicks() {
        return adapter.selectedStreamIds;
    }

    /**
     * Starts the adapter in the loading state, so a loading row can show before the first setItems
     * call.
     */
    private void setupList() {

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A null item animator turns off RecyclerView change animations, so rows replaced during
        // paging update at once.
        listView.setItemAnimator(null);
        listView.setAdapter(adapter);
        adapter.setLoading(true);
        adapter.setLoadFlags(16);

    }
}
