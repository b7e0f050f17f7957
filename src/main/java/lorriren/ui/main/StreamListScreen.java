/*
 * Manages the stream list page: a RecyclerView backed by a StreamListAdapter that receives both
 * search results and streams, an empty-state view, and a bottom sheet inflated from
 * sheet_new_stream. Data arrives through setSearchResults and setStreams, which copy the lists and
 * call updateList. Nothing is shown until setSearchResults has run at least once, because only
 * that method sets dataLoaded. The adapter is created during construction, so the getters that
 * expose its click subjects work right away.
 */
package lorriren.ui.main;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zhujing.everphotoly.R;

import lorriren.model.data.MediaList;
import lorriren.ui.BaseScreen;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.RedDotView;

import java.util.ArrayList;
import java.util.List;

public class StreamListScreen extends BaseScreen {


    @Bind(R.id.red_point)
    public RedDotView notificationPointView;
    @Bind(R.id.add_btn)
    View addTitleBtn;
    @Bind(R.id.notification_btn)
    View notificationTitleBtn;
    @Bind(R.id.search_edit)
    RelativeLayout searchRelativeLayout;
    @Bind(R.id.list)
    RecyclerView listView;
    @Bind(R.id.empty_stream_list)
    View emptyStreamListView;
    @Bind(R.id.create_stream_link)
    View createStreamLink;
    public rx.subjects.PublishSubject<Void> newStreamEvents = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> joinStreamEvents = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> searchEvents = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> refreshEvents = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> createStreamEvents = rx.subjects.PublishSubject.create();
    private final Activity activity;

    /**
     * Looks up bottom_sheet_layout from the root of the title button's view hierarchy, and does
     * nothing if it is absent or not a BottomSheetLayout. The sheet is inflated with attachToRoot
     * false so that showWithSheetView can add it, and both sheet actions get listeners that hold
     * the sheet layout.
     */
    final void showNewStreamSheet() {

        View root = addTitleBtn.getRootView();

        if (root != null) {
            View v = root.findViewById(R.id.bottom_sheet_layout);
            if (v != null && (v instanceof BottomSheetLayout)) {
                final BottomSheetLayout view = (BottomSheetLayout) v;
                LayoutInflater inflater = LayoutInflater.from(context);
                View sheet = inflater.inflate(R.layout.sheet_new_stream, view, false);

                sheet.findViewById(R.id.action_new_stream).setOnClickListener(new BottomSheetDismissClickListener(this, view));

                sheet.findViewById(R.id.action_join_stream).setOnClickListener(new BottomSheetConfirmClickListener(this, view));

                view.showWithSheetView(sheet);
            }
        }
    }

    /**
     * Latest lists passed in, kept as copies so that later changes by the caller do not reach the
     * adapter until the next set call.
     */
    private List<MediaList> streams = new ArrayList<>();
    private List<StreamHolder> searchResults = new ArrayList<>();
    private StreamListAdapter adapter;
    /**
     * Stays false until the first setSearchResults call, and updateList does nothing while it is
     * false.
     */
    private boolean dataLoaded = false;
    private Context context;
    private com.bumptech.glide.RequestManager imageManager;
    /**
     * True when the last update found both lists empty; it stays false until data has been loaded.
     */
    private boolean empty = false;

    /**
     * context must be set before setupList, which builds the adapter with it, and ButterKnife.bind
     * must come before both the listener assignments and setupList.
     */
    public StreamListScreen(Activity activity, View page, com.bumptech.glide.RequestManager imageManager) {
        context = page.getContext();
        this.activity = activity;
        this.imageManager = imageManager;

        ButterKnife.bind(this, page);
        addTitleBtn.setOnClickListener(new ToggleClickListener(this));
        notificationTitleBtn.setOnClickListener(new AddStreamClickListener(this));
        searchRelativeLayout.setOnClickListener(new CreateClickListener(this));

        setupList();
    }

    @SuppressWarnings("UnusedParameters")
    public void refreshAdapter(boolean isprivate) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the given list, so a null argument throws, then marks data as loaded and refreshes
     * the list.
     */
    public void setSearchResults(List<StreamHolder> searchResults) {
        this.searchResults = new ArrayList<>(searchResults);

        dataLoaded = true;
        updateList();
    }

    /**
     * Before any setSearchResults call, the copy is stored but not shown, and it appears once
     * setSearchResults arrives.
     */
    public void setStreams(List<MediaList> streams) {
        this.streams = new ArrayList<>(streams);

        updateList();
    }


    /**
     * Returns the adapter's subject directly; it is usable after construction because setupList
     * creates the adapter.
     */
    public rx.Observable<Long> getStreamClicks() {
        return adapter.idClicks;
    }

    public rx.Observable<Void> getCreateClicks() {
        return createStreamEvents;
    }

    public rx.Observable<HotspotInfo> getItemClicks() {
        return adapter.suggestionClicks;
    }


    public boolean isEmpty() {
        return empty;
    }

    /**
     * Hands both lists to the adapter, then shows the empty view only when both are empty: 0
     * results with 2 streams hides it, while 0 with 0 shows it and sets empty.
     */
    private void updateList() {
        if (dataLoaded) {
            adapter.setStreamData(searchResults, streams, listView, context);

            // set empty view
            if (searchResults.size() == 0 && streams.size() == 0) {
                emptyStreamListView.setVisibility(View.VISIBLE);
                empty = true;
            } else {
                emptyStreamListView.setVisibility(View.GONE);
                empty = false;
            }
        }
    }

    private void setupList() {

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With a null item animator, data set updates redraw the rows without change animations.
        listView.setItemAnimator(null);
        adapter = new StreamListAdapter(context, imageManager);

        listView.setAdapter(adapter);

        createStreamLink.setOnClickListener(new StreamFabClickListener(this));
    }

    @OnClick(R.id.search)
    void onSearchClicked(View searchView) {
        lorriren.util.AppNavigator.openSearchSuggestion(searchView.getContext(), "");
    }
}
