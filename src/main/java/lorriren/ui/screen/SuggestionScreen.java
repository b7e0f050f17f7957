/*
 * Suggestion list screen that binds its views from a root view, then wires a RecyclerView with a
 * linear layout, a SuggestionAdapter and swipe handling through an ItemTouchHelper. Callers feed
 * data through setItems or addItems and remove single suggestions or introductions. After setItems
 * the empty view follows the size of the given list, and after a removal it follows the adapter's
 * item count. Item clicks and the list's two signals are exposed as Rx streams taken straight from
 * the adapter and list view, and expandSuggestion opens a dialog anchored to a source rectangle.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Introduction;
import lorriren.model.data.MediaDetail;
import lorriren.model.data.MediaList;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.SuggestionAdapter;
import lorriren.ui.dialog.ExpandSuggestionDialog;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.LoadMoreRecyclerView;
import lorriren.util.AppNavigator;

import java.util.List;

public class SuggestionScreen extends BaseScreen {
    SuggestionAdapter adapter;
    @Bind(R.id.list)
    public LoadMoreRecyclerView listView;
    @Bind(R.id.empty)
    View emptyView;
    private Activity activity;
    private com.bumptech.glide.RequestManager requestManager;

    @OnClick(R.id.search)
    void onSearchClicked(View v) {
        AppNavigator.openSearchSuggestion(v.getContext(), "");
    }

    public SuggestionScreen(Activity activity, View rootView, com.bumptech.glide.RequestManager requestManager) {
        this.activity = activity;
        this.requestManager = requestManager;

        // Binding must come before any use of listView below, since the bound fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, rootView);

        // The same ItemTouchHelper goes to the adapter and is attached to the list at the end of
        // the constructor, so both use one helper driven by this swipe callback.
        SuggestionSwipeCallback stc = new SuggestionSwipeCallback(this);
        ItemTouchHelper ith = new ItemTouchHelper(stc);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SuggestionAdapter(activity, requestManager, ith);
        // The adapter starts in the loading state, which setLoadMoreEnabled later toggles.
        adapter.setLoading(true);
        adapter.setLoadFlags(16);
        listView.setAdapter(adapter);

        // Attached last, so the helper works on a list whose layout manager and adapter are
        // already set.
        ith.attachToRecyclerView(listView);
    }

    /**
     * Unlike the removal methods, emptiness here comes from the given list rather than the
     * adapter, and a null list fails at size().
     */
    public void setItems(List<MediaDetail> types) {
        adapter.setData(types);
        if (types.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Appending leaves the empty view as it was, so it stays visible if it was shown before.
     */
    public void addItems(List<MediaDetail> types) {
        adapter.appendData(types);
    }

    /**
     * Removes the given suggestion from the adapter, then shows the empty view only if no items
     * remain.
     */
    public void setSuggestion(MediaList suggestion) {
        adapter.removeSuggestion(suggestion);
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same removal and emptiness check as for suggestions, applied to an introduction.
     */
    public void setIntroduction(Introduction introduction) {
        adapter.removeIntroduction(introduction);
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a fresh dialog; the listener gets this screen so dialog actions can reach
     * it.
     */
    public void expandSuggestion(MediaList suggestion, Rect source) {
        ExpandSuggestionDialog expand = new ExpandSuggestionDialog(activity);
        expand.bindSuggestion(
                suggestion,
                requestManager,
                source,
                new SuggestionDialogListener(this)
        );
        expand.show();
    }

    /**
     * Returned as a plain Observable, so callers see only the stream of item clicks.
     */
    public rx.Observable<HotspotInfo> getItemClicks() {
        return adapter.clickSubject;
    }

    public rx.Observable<Void> getLoadMoreEvents() {
        return listView.scrollSignal;
    }

    /**
     * The subject itself is returned, so callers can both subscribe and push events into it.
     */
    public rx.subjects.PublishSubject<Void> getScrollEvents() {
        return listView.loadMoreSignal;
    }

    /**
     * Toggles the loading state that the constructor set to true.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.setLoading(enabled);
    }

}
