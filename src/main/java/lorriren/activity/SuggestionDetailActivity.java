/*
 * Shows one suggested set of photos, identified by a suggestion id in the launching intent, and
 * lets the user choose among them. onCreate checks the id, starts the feed request with
 * SuggestionDetailSubscriber as its receiver, and shows a progress view. showSuggestion fills the
 * title, the time text and a four-column mosaic grid with every item preselected, and wires the
 * select-all and save buttons. Subscriptions go into one CompositeSubscription that is released in
 * onDestroy.
 */
package lorriren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.action.ApiRequests;
import lorriren.app.StreamSpirit;
import lorriren.model.data.MediaList;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.adapter.PhotoGridAdapter;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.CardView;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.TimeFormatter;
import solid.b.DisplayUtils;
import solid.e.ViewUtils;
import solid.e.ViewUtils2;

import java.util.Collection;

import rx.subscriptions.CompositeSubscription;

public class SuggestionDetailActivity extends BaseGlideActivity {
    /**
     * Read from the suggestion_id extra; 0 means missing and ends the activity.
     */
    private long suggestionId;
    PhotoGridAdapter adapter;

    @Bind(R.id.cancel_button)          View cancelBtn;
    @Bind(R.id.toolbar)                View toolbar;
    @Bind(R.id.card)                   CardView cardView;
    @Bind(R.id.select_all_btn)         TextView selectAllBtn;
    @Bind(R.id.save_btn)               View saveBtn;
    @Bind(R.id.mosaic_view)            MosaicView mosaicView;
    @Bind(R.id.title_text)             TextView titleTextView;
    @Bind(R.id.time_text)              TextView timeTextView;
    @Bind(R.id.progress)               View progressView;

    StreamSpirit syncSpirit;
    LorrirenApi apiService;
    /**
     * Holds the feed request and the selection count stream, so both end when the activity is
     * destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_detail);

        suggestionId = getIntent().getLongExtra("suggestion_id", 0);
        // A missing extra yields the default 0, which is treated as no suggestion; returning here
        // skips binding, so the bound fields stay null.
        if (suggestionId == 0) {
            finish();
            return;
        }
        syncSpirit = (StreamSpirit) App.getInstance().getBean("sync_spirit");
        apiService = (LorrirenApi) App.getInstance().getBean("api");

        // Binding must run before any view field is used below.
        ButterKnife.bind(this);

        cancelBtn.setOnClickListener(createCancelListener());

        loadSuggestion();

        // The card stays invisible with the progress view shown until showSuggestion swaps them.
        cardView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private View.OnClickListener createCancelListener() {
        return new SuggestionDetailCloseListener(this);
    }

    private void loadSuggestion() {
        subscriptions.add(ApiRequests.fetchFeed(apiService, suggestionId).subscribe(new SuggestionDetailSubscriber(this)));
    }

    final void showSuggestion(MediaList mediaList, RequestManager glideManager) {
        titleTextView.setText(mediaList.title);
        // Without a description, the time label is built from the formatted cursor and the page
        // size; otherwise the description is shown as it is.
        if (TextUtils.isEmpty(mediaList.description))
            timeTextView.setText(getString(R.string.suggestion_time_label,
                    TimeFormatter.formatSmart(this, mediaList.cursor), mediaList.pageSize));
        else
            timeTextView.setText(mediaList.description);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // For example, a 1080px screen at 3x density gives 1080 - 72 = 1008px, split over 4
        // columns.
        int width = DisplayUtils.getScreenWidth(wm.getDefaultDisplay()) - ViewUtils.dpToPx(this, 24);
        mosaicView.setGridColumns(4, width);

        adapter = new PhotoGridAdapter(this, mosaicView.getGridInfo(),
                glideManager, ViewMode.ChoiceOnly);
        mosaicView.setAdapter(adapter);
        adapter.setMediaList(mediaList.items);
        // Every item starts selected; the raw Collection cast lets the item list pass to
        // setSelectedMedia.
        adapter.setSelectedMedia((Collection) mediaList.items);

        // The count stream feeds SuggestionSelectionUpdater with the media list, and the
        // subscription is kept so it ends with the activity.
        subscriptions.add(adapter.getSelectedCountStream().subscribe(new SuggestionSelectionUpdater(this, mediaList)));

        selectAllBtn.setOnClickListener(new SelectAllClickListener(this, mediaList));

        saveBtn.setOnClickListener(new AcceptStreamClickListener(this, mediaList, this));

        // The card is shown and the progress view hidden only once the grid is filled.
        cardView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // MosaicLayoutListener is scheduled through runOnPreDraw on the toolbar, and requestLayout
        // then asks for a new layout pass.
        ViewUtils2.runOnPreDraw(toolbar, new MosaicLayoutListener(this, mediaList));
        cardView.requestLayout();
    }
}
