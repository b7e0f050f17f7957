/*
 * Shows media search results in a mosaic grid for one of four search kinds chosen by the
 * "search_type" extra: 1 a text query against the API, 2 a tag's media taken from the presenter, 3
 * a person's media and 4 a face cluster's media. onCreate reads the intent, builds the presenter
 * and the views, subscribes helper actions to the adapter and screen streams, then starts the
 * first load on a new thread. loadSearchResults and loadMoreMedia run off the UI thread, fill the
 * shared mediaList and pagination state, and post runnables back to the UI thread. Grouping
 * rewrites the cached list and keeps a history so that a grouping can be undone. Face actions
 * (create, merge, add to person) run presenter observables behind a progress dialog.
 */
package lorriren.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.app.ListCache;
import lorriren.app.ObjectStore;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.Person;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.model.ex.api.data.NCreatePeopleConfirm;
import lorriren.model.ex.api.data.NMediaItem;
import lorriren.model.ex.api.data.NMediaListResponse;
import lorriren.model.ex.api.data.NPagination;
import lorriren.model.ex.api.data.NPeopleMediaListResponse;
import lorriren.model.ex.api.data.NSearchResponse;
import lorriren.ui.PresenterGlideActivity;
import lorriren.ui.adapter.SearchResultAdapter;
import lorriren.ui.select.FaceTarget;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;
import lorriren.ui.presenter.PeopleEditPresenter;
import lorriren.ui.screen.SearchResultScreen;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.AppNavigator;
import lorriren.util.analytics.Analytics;
import lorriren.util.rx.dialog.ProgressSubscriber;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchResultActivity extends PresenterGlideActivity<PeopleEditPresenter, SearchResultScreen>
        implements ClosableActivity {
    /**
     * The same list object that ListCache holds under "KEY_SEARCH_MEDIA_LIST"; the query methods
     * append to it in place. Grouping stores a new list under that key without updating this
     * field, so onResume fetches it again.
     */
    List<Media> mediaList = ListCache.getInstance().getList("KEY_SEARCH_MEDIA_LIST");
    SearchResultAdapter adapter;
    /**
     * Each entry pairs the same-day list that replaced a selection with the selection it replaced,
     * so ungroupMedia can find an entry by its first list and restore the second.
     */
    private List<Pair<List<Media>, List<Media>>> groupHistory =
            new ArrayList<Pair<List<Media>, List<Media>>>();
    private LorrirenApi api;
    /**
     * null means no page has been requested yet, so the query methods use the unpaged call. After
     * any attempt, successful or not, it is non-null, and loadMoreMedia only fetches while it is
     * non-null and hasMore is true.
     */
    private NPagination pagination = null;
    int searchType;
    String searchQuery;
    long peopleId;
    private long tagId;
    private String tagName;
    private int tagType;
    private long clusterId;

    @Bind(R.id.empty)
    View emptyView;
    @Bind(R.id.search_edit)
    View searchEdit;
    @Bind(R.id.mosaic_view)
    MosaicView mosaicView;
    @Bind(R.id.search_input_et)
    EditText searchInput;
    @Bind(R.id.clear_text)
    ImageView clearButton;
    @Bind(R.id.search_button)
    ImageView searchButton;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.create_people_prompt_bar)
    View createPeoplePromptBar;

    @Bind(R.id.create_people_prompt)
    TextView createPeoplePrompt;

    @Bind(R.id.create_people_btn)
    View createPeopleBtn;

    /**
     * Looks up the section with the same header text in MainActivity.sPhotoSubject. Returns true
     * only when that section exists and its items differ from this group's by isSameMediaList; a
     * missing section gives false.
     */
    public static boolean isNotSameGroup(Section<Media> group) {
        Section<Media> bucketGroup = MainActivity.sPhotoSubject.getSection(group.header.getText());
        if (bucketGroup != null) {
            if (!MosaicAdapter.isSameMediaList(bucketGroup.items, group.items)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // While a selection is active the back press is swallowed here instead of closing the
        // activity.
        if (!screen.isSelectionActive()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        groupHistory.clear();

        Intent intent = getIntent();
        // Defaults: type 1 (text query), 0 for any id not supplied, and -1 for tagType, which
        // later means no entity state is set.
        searchType = intent.getIntExtra("search_type", 1);
        tagId = intent.getLongExtra("search_tag_id", 0);
        tagName = intent.getStringExtra("search_tag_name");
        tagType = intent.getIntExtra("search_tag_type", -1);
        searchQuery = intent.getStringExtra("search_query");
        peopleId = intent.getLongExtra("search_people_id", 0);
        clusterId = intent.getLongExtra("search_cluster_id", 0);

        api = (LorrirenApi)App.getInstance().getBean("api");
        // The presenter is built before initViews because the screen setup and the filter code at
        // the end of onCreate read it.
        presenter = new PeopleEditPresenter(this, peopleId, clusterId, tagId);

        initViews();

        // These subscriptions need the adapter, which initViews creates, so they must come after
        // initViews or adapter would still be null.
        subscribe(adapter.selectSubject, newSelectedListSubscriber(adapter));
        subscribe(adapter.confirmSubject, newUnselectedListSubscriber(adapter));
        subscribe(adapter.getAvatarClicks(), newViewClickSubscriber());
        subscribe(adapter.isPickMode(), newVoidSubscriber());
        subscribe(adapter.getPeopleIdClicks(), newIdSubscriber());
        subscribe(adapter.getAddClicks(), newEmptySubscriber());
        subscribe(adapter.loadMoreTrigger, new SearchResultReloadAction(this));

        // The first load runs on a plain thread named after the query; the name reads "null" when
        // no query extra was passed.
        new Thread(new SearchResultRefreshRunnable(this), "first query: " + searchQuery).start();

        // Without a person or cluster, a supplied tag type sets the screen's entity state.
        // Otherwise the screen is filtered by the presenter's person and cluster.
        if (peopleId == 0 && clusterId == 0) {
            if (tagType != -1) {
                screen.setEntityState(tagType);
            }
        } else {
            screen.setPersonFilter(presenter.getPeople(), presenter.getCluster());
        }
    }

    @Override
    protected void onDestroy() {
        // Replaces the history with a new list rather than clearing the old one.
        groupHistory = new ArrayList<>();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Text searches (type 1) switch off the window transition animation, here and again in
        // onPause.
        if (1 == searchType){
            overridePendingTransition(0, 0);
        }

        // Grouping may have stored a new list under the cache key, so the field is refreshed
        // before the screen is bound again.
        mediaList = ListCache.getInstance().getList("KEY_SEARCH_MEDIA_LIST");
        screen.setPendingState(presenter.getSelectionState());
        bindScreen(screen);
    }

    @Override
    protected void onPause() {
        if (1 == searchType){
            overridePendingTransition(0, 0);
        }

        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with a true "face_confirmed" extra reloads. The cached person's
        // unconfirmRegion is reset to 0 first, so the UI does not keep showing the old count until
        // the reload finishes.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("face_confirmed", false)) {
                if (presenter.getPeople() != null) {
                    presenter.getPeople().unconfirmRegion = 0;
                }
                refreshResults();
            }
        }
    }

    /**
     * Each of these factories wraps a helper action that keeps a reference to this activity, so
     * the subscriptions can call back into its package-private methods.
     */
    private Action1<Long> newIdSubscriber() {
        return new SearchResultPeopleAction(this);
    }

    final Action1<Void> newVoidSubscriber() {
        return new SearchResultInitSubscriber(this);
    }

    private Action1<? super View> newViewClickSubscriber() {
        return new SearchResultClickListener(this);
    }

    private Action1<? super Void> newEmptySubscriber() {
        return new SearchResultRetrySubscriber(this);
    }

    private Action1<List<Media>> newSelectedListSubscriber(SearchResultAdapter adapter) {
        return new SearchResultListSubscriber(this, adapter);
    }

    private Action1<List<Media>> newUnselectedListSubscriber(SearchResultAdapter adapter) {
        return new SearchResultUpdateSubscriber(this, adapter);
    }

    private void bindScreen(final SearchResultScreen screen) {
        // Runs SearchResultLoadOnSubscribe on an io thread and delivers its output on the main
        // thread to SearchResultScreenSubscriber, which receives the given screen.
        Observable.create(new SearchResultLoadOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchResultScreenSubscriber(this, screen));
    }

    /**
     * Walks the adapter's list, matching items to the selection by getKey. Unselected items keep
     * their place. The first selected item is replaced by every item of its day from
     * MainActivity.sPhotoSubject, and later selected items are dropped. Example: list [A,B,C,D]
     * with B and D selected and B's day holding [X,Y] gives [A,X,Y,C], and the history records
     * ([X,Y],[B,D]). If nothing matches, the list is unchanged but an empty pair is still
     * recorded.
     */
    void groupSelectedMedia(SearchResultAdapter adapter, List<Media> selectedList) {
        List<Media> allMediaList = adapter.getMediaList();
        List<Media> newAllMediaList = new ArrayList<>();
        List<Media> newSelectedMediaList = new ArrayList<>();
        List<Media> sameDayAllMediaList = new ArrayList<>();
        boolean flag = false;
        for (Media media : allMediaList) {
            if (containsMedia(selectedList, media)) {
                newSelectedMediaList.add(media);
                if (!flag) {
                    sameDayAllMediaList = getSameDayMedia(media);
                    newAllMediaList.addAll(sameDayAllMediaList);
                    flag = true;
                }
            } else {
                newAllMediaList.add(media);
            }
        }

        // The pair is stored before the list is redrawn so that ungroupMedia can later reverse
        // exactly this grouping.
        groupHistory.add(Pair.create(sameDayAllMediaList, newSelectedMediaList));
        ListCache.getInstance().putList("KEY_SEARCH_MEDIA_LIST", newAllMediaList);
        updateMosaic(newAllMediaList);
    }

    /**
     * Reverses groupSelectedMedia. It takes the first history entry whose first list matches the
     * selection, drops that entry, and puts the stored selection where the first selected item
     * stands. Continuing the example: [A,X,Y,C] with [X,Y] selected gives [A,B,D,C], so the
     * restored items end up next to each other rather than in their original places. If no entry
     * matches, nothing changes.
     */
    void ungroupMedia(SearchResultAdapter adapter, List<Media> selectedList) {
        List<Media> allMediaList = adapter.getMediaList();
        List<Media> newAllMediaList = new ArrayList<>();
        List<Media> newSelectedList = null;

        for (Pair<List<Media>, List<Media>> mediasPair : groupHistory) {
            if (MosaicAdapter.isSameMediaList(mediasPair.first, selectedList)) {
                newSelectedList = mediasPair.second;
                // Removing from the list inside the for-each is only safe because the loop breaks
                // right away; continuing would throw ConcurrentModificationException.
                groupHistory.remove(mediasPair);
                break;
            }
        }

        if (newSelectedList != null) {
            boolean flag = false;
            for (Media media : allMediaList) {
                if (containsMedia(selectedList, media)) {
                    if (!flag) {
                        newAllMediaList.addAll(newSelectedList);
                        flag = true;
                    }
                } else {
                    newAllMediaList.add(media);
                }
            }

            ListCache.getInstance().putList("KEY_SEARCH_MEDIA_LIST", newAllMediaList);
            updateMosaic(newAllMediaList);
        }
    }

    /**
     * Compares by getKey, not equals, so different Media objects for the same item count as a
     * match. Each call is a linear scan.
     */
    private boolean containsMedia(List<Media> mediaList, Media media) {
        for (Media tmpMedia : mediaList) {
            if (tmpMedia.getKey().equals(media.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds local midnight of the item's day with Time.set(day, month, year), then collects items
     * from MainActivity.sPhotoSubject whose generatedAt lies in [midnight, midnight + 86,400,000
     * ms]. Both ends are inclusive, so an item stamped exactly at the next midnight is included
     * too. Example: an item at 14:30 selects everything from 00:00 that day through 00:00 the next
     * day.
     */
    private List<Media> getSameDayMedia(Media media) {
        Time time = new Time();
        time.set(media.generatedAt);
        Time tmpTime = new Time();
        tmpTime.set(time.monthDay, time.month, time.year);
        long time1 = tmpTime.toMillis(true);
        long time2 = time1 + 86400000;
        List<Media> medias = new ArrayList<>();
        for (Media photoMedia : MainActivity.sPhotoSubject.items) {
            long generatedAt = photoMedia.generatedAt;
            if (generatedAt >= time1 && generatedAt <= time2) {
                medias.add(photoMedia);
            }
        }

        return medias;
    }

    /* not run on UI thread */
    final void loadSearchResults() {
        // The cached list is emptied before the progress runnable is posted, so a full reload
        // never mixes in results from an earlier run.
        mediaList.clear();
        runOnUiThread(new SearchResultShowProgressRunnable(this));

        // Resetting to null makes the chosen query request the first page instead of continuing
        // from the old cursor.
        pagination = null;
        final SearchResultShowContentRunnable r1 = new SearchResultShowContentRunnable(this);
        final SearchResultShowContentAltRunnable r2 = new SearchResultShowContentAltRunnable(this);

        // Each branch posts r1 when its query returns false and r2 when it returns true. Type 2
        // always returns false, so it always posts r1. Any searchType outside 1 to 4 posts neither
        // runnable.
        if (searchType == 1) {
            if (!queryMediaPage()) {
                runOnUiThread(r1);
            } else {
                runOnUiThread(r2);
            }
        } else if (searchType == 2) {
            if (!loadLocalTagMedia()) {
                runOnUiThread(r1);
            } else {
                runOnUiThread(r2);
            }
        } else if (searchType == 4) {
            if (!queryClusterMedia(clusterId)) {
                runOnUiThread(r1);
            } else {
                runOnUiThread(r2);
            }
        } else if (searchType == 3) {
            if (!queryPeopleMedia(peopleId)) {
                runOnUiThread(r1);
            } else {
                runOnUiThread(r2);
            }
        }
    }

    /**
     * Requests 30 items, unpaged when pagination is null and otherwise from pagination.next. Any
     * Throwable leaves a fresh NPagination and returns false. Results are added only if the list
     * does not already contain them, so overlapping pages do not produce duplicates.
     */
    private boolean queryMediaPage() {
        NSearchResponse response;
        try {
            if (pagination == null) {
                response = api.searchMedia(searchQuery, "media", 30);
            } else {
                response = api.searchMediaPaged(searchQuery, "media", 30, pagination.next);
            }

            pagination = response.pagination;
            if (pagination == null) {
                pagination = new NPagination();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            pagination = new NPagination();
            return false;
        }

        for (NMediaItem media : response.data.mediaList) {
            CloudMedia cloudMedia = media.toCloudMedia();
            if (!mediaList.contains(cloudMedia)) {
                mediaList.add(cloudMedia);
            }
        }

        return true;
    }

    /**
     * Loads the whole sorted tag list in one step and sets a fresh NPagination. It always returns
     * false, so callers take their failure path (r1 in loadSearchResults, hiding the loading
     * indicator in loadMoreMedia).
     */
    private boolean loadLocalTagMedia() {
        pagination = new NPagination();
        List<Media> list = presenter.getSortedMedia(tagId);
        mediaList.addAll(list);

        return false;
    }

    /**
     * Same paging scheme as queryMediaPage, but the first page passes "" as the cursor and a null
     * data or mediaList is skipped. It returns true only when nothing in the try block threw.
     */
    private boolean queryPeopleMedia(long id) {
        boolean flag = false;
        try {
            NPeopleMediaListResponse response;
            if (pagination == null) {
                response = api.listPeopleMedia(id, 30, "");
            } else {
                response = api.listPeopleMedia(id, 30, pagination.next);
            }

            pagination = response.pagination;
            if (pagination == null) {
                pagination = new NPagination();
            }

            if (response.data != null && response.data.mediaList != null) {
                for (NMediaItem media : response.data.mediaList) {
                    CloudMedia cloudMedia = media.toCloudMedia();
                    if (!mediaList.contains(cloudMedia)) {
                        mediaList.add(cloudMedia);
                    }
                }
            }

            flag = true;
        } catch (Throwable e) {
            e.printStackTrace();
            pagination = new NPagination();
        }
        return flag;
    }

    /**
     * Cluster variant: the response's data field is the item list itself. A failed request resets
     * pagination and returns false before any items are added.
     */
    private boolean queryClusterMedia(long id) {
        NMediaListResponse response;
        try {
            if (pagination == null) {
                response = api.listPeopleClusterMedia(id, 30, "");
            } else {
                response = api.listPeopleClusterMedia(id, 30, pagination.next);
            }

            pagination = response.pagination;
            if (pagination == null) {
                pagination = new NPagination();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            pagination = new NPagination();
            return false;
        }

        for (NMediaItem media : response.data) {
            CloudMedia cloudMedia = media.toCloudMedia();
            if (!mediaList.contains(cloudMedia)) {
                mediaList.add(cloudMedia);
            }
        }

        return true;
    }

    /* not run on UI thread */
    final boolean loadMoreMedia() {
        boolean flag = false;
        SearchResultHideLoadingRunnable r = new SearchResultHideLoadingRunnable(this);
        if (pagination != null && pagination.hasMore) {
            runOnUiThread(new SearchResultShowLoadingRunnable(this));

            if (searchType == 1) {
                if (!queryMediaPage()) {
                    runOnUiThread(r);
                    return flag;
                }
            } else {
                if (searchType == 2) {
                    if (!loadLocalTagMedia()) {
                        runOnUiThread(r);
                        return flag;
                    }
                } else if (searchType == 3) {
                    if (!queryPeopleMedia(peopleId)) {
                        runOnUiThread(r);
                        return flag;
                    }
                } else if (searchType == 4) {
                    if (!queryClusterMedia(clusterId)) {
                        runOnUiThread(r);
                        return flag;
                    }
                }
            }

            runOnUiThread(new SearchResultShowLoadingAndReloadRunnable(this));
            flag = true;
        } else {
            runOnUiThread(r);
        }

        return flag;
    }

    void updateMosaic(List<Media> mediaList) {
        // Sections are built before the emptiness check, and each is converted to a MosaicSection
        // for the view and the adapter.
        SectionList<Media> groups = SectionList.fromMedia(mediaList);
        List<MosaicSection> sections = new ArrayList<>(groups.sections.size());
        for (Section<Media> group : groups.sections) {
            sections.add(MosaicSection.fromGroup(group));
        }

        // With no media, only the visibility switches to the empty view; the adapter and mosaic
        // keep their previous sections.
        if (mediaList != null && mediaList.size() != 0) {
            mosaicView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            mosaicView.setSectionList(sections);
            adapter.setSections(sections);

        } else {
            mosaicView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        ViewUtils.hideSoftInput(this, null, false);

        // The clear button is only visible when a query was passed.
        clearButton.setVisibility(TextUtils.isEmpty(searchQuery)? View.INVISIBLE : View.VISIBLE);
        clearButton.setOnClickListener(new SearchResultEmptyToastClickListener(this));

        searchInput.setText(searchQuery);
        // The search box only displays the query: it cannot take focus, and a tap goes to its
        // click listener instead of opening editing.
        searchInput.setCursorVisible(false);
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new SearchResultMessageClickListener(this));

        searchButton.setOnClickListener(new SearchResultHintClickListener(this));

        adapter = new SearchResultAdapter(
                this, mosaicView.getGridInfo(),
                SectionList.empty(),
                getGlideManager(), searchType);

        mosaicView.setVisibility(View.VISIBLE);
        mosaicView.setAdapter(adapter);

        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SearchResultBackClickListener(this));
        // Only text search shows the search box; tag searches use the tag name as the title, and
        // person and cluster searches use the face label string.
        if (isMediaSearch()) {
            searchEdit.setVisibility(View.VISIBLE);
            toolbar.setTitle("");
        } else {
            searchEdit.setVisibility(View.GONE);
            if (searchType == 2) {
                toolbar.setTitle(tagName);
            } else if (searchType == 3 || searchType == 4){
                toolbar.setTitle(R.string.tag_type_face);
            }
        }

        searchEdit.setOnClickListener(new SearchResultCloseClickListener(this));

        // Only cluster results (type 4) show the bar that offers to create a person from the
        // cluster.
        if (searchType == 4) {
            createPeoplePromptBar.setVisibility(View.VISIBLE);
            createPeoplePrompt.setText(getString(R.string.create_people_prompt));
            createPeopleBtn.setOnClickListener(new SearchResultRetryClickListener(this));
        } else {
            createPeoplePromptBar.setVisibility(View.GONE);
        }

        // The screen is created last because it takes the adapter and mosaicView built above, and
        // the subscriptions below listen to its streams.
        screen = new SearchResultScreen(this, getWindow().getDecorView(), adapter, mosaicView);

        subscribe(screen.sections, newMosaicUpdateSubscriber());
        subscribe(screen.people, newLoadingSubscriber(this, screen, new SearchResultRemoveItemsAction(this)));
        subscribe(screen.hidden, newAlbumSubscriber());
        subscribe(screen.pairs, newPairSubscriber(this));
        subscribe(screen.results, newItemClickSubscriber());
        subscribe(screen.entities, newRemoveSubscriber());
        subscribe(screen.favorites, newMoveSubscriber());
    }

    private boolean isMediaSearch() {
        return searchType == 1;
    }

    private Action1<? super Media> newItemClickSubscriber() {
        return new SearchResultItemAction(this);
    }

    /**
     * The adapter's list is copied into a new ArrayList, so later changes to the adapter do not
     * alter the list passed on. A person filter takes priority, then entity tags (tagType 4), then
     * the plain preview. Each path ends with the analytics stream event.
     */
    void shareMedia(final MediaSelection selection, final Media item) {
        ObjectStore cache = (ObjectStore) App.getInstance().getBean("share_bucket");

        final ArrayList<Media> medias = new ArrayList<>(adapter.getMediaList());
        Person people = presenter.getPeople();
        if (people != null) {
            AppNavigator.openSearchResultByPeople(this, cache, medias, selection, item, people.personId);
        } else if (tagType == 4){
            AppNavigator.openSearchResultByEntity(this, cache, medias, selection, item, tagId);
        } else {
            AppNavigator.openSearchResultPreview(this, cache, medias, selection, item);
        }

        Analytics.onStreamEnter("Explorer", item);
    }

    private Action1<? super Pair<MediaSelectResult, ? extends Collection<Media>>> newPairSubscriber(SearchResultActivity activity) {
        return new SearchResultSelectionAction(this, activity);
    }

    private Action1<? super List<Media>> newMosaicUpdateSubscriber() {
        return new SearchResultSetListAction(this);
    }

    private Action1<? super List<Media>> newLoadingSubscriber(Activity activity, SearchResultScreen screen, Action1<List<Media>> callback) {
        return new SearchResultDeleteAction(this, activity, screen, callback);
    }

    private Action1<? super List<Media>> newAlbumSubscriber() {
        return new SearchResultCopyAction(this, this);
    }

    private Action1<? super List<Media>> newRemoveSubscriber() {
        return new SearchResultAddToPeopleAction(this, this);
    }

    private Action1<? super List<Media>> newMoveSubscriber() {
        return new SearchResultRemoveFromPeopleAction(this, this);
    }

    /**
     * A face with a label first asks for confirmation in a dialog that shows the presenter
     * person's avatar and the formatted "who is it" text. An unlabelled face is created at once
     * through the presenter behind a progress dialog, and the resulting id goes to
     * SearchResultCreatePeopleAction together with peopleId and target.
     */
    void queryPeopleMediaOrCreate(long peopleId, FaceTarget target) {
        if (!TextUtils.isEmpty(target.label)) {
            NCreatePeopleConfirm param = new NCreatePeopleConfirm();
            param.coverLeft = presenter.getPeople() == null ? null : presenter.getPeople().avatarUrl;
            param.text1 = String.format(getString(R.string.who_is_it), target.label);
            submitCreatePeople(peopleId, param, target);
        } else {
            final ProgressDialog progress = new ProgressDialog(this);
            progress.show();
            presenter.createPeople(target)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Long>(this, progress)
                            .setNextAction(new SearchResultCreatePeopleAction(this, peopleId, target)));
        }
    }

    void submitCreatePeople(long peopleId, NCreatePeopleConfirm param, FaceTarget target) {
        RxDialogs.confirmPeople(this, param)
                .subscribe(new SearchResultConfirmAction(this, peopleId, target));
    }

    /**
     * Shows a progress dialog while the presenter merges the face into the person with this id;
     * the result goes to SearchResultLoadedAction.
     */
    void mergePeopleWithId(long id, FaceTarget target) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.show();
        presenter.mergePeople(id, target)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Long>(this, progress)
                        .setNextAction(new SearchResultLoadedAction(this)));
    }

    /**
     * Same flow as queryPeopleMediaOrCreate, but the dialog's cover comes from the presenter
     * cluster's label and there is no target person id.
     */
    void createPeople(FaceTarget target) {
        if (!TextUtils.isEmpty(target.label)) {
            NCreatePeopleConfirm param = new NCreatePeopleConfirm();
            param.coverLeft = presenter.getCluster() == null ? null : presenter.getCluster().label;
            param.text1 = String.format(getString(R.string.who_is_it), target.label);
            submitNewPeople(param, target);
        } else {
            final ProgressDialog progress = new ProgressDialog(this);
            progress.show();
            presenter.createPeople(target)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Long>(this, progress)
                            .setNextAction(new SearchResultCreatePeopleConfirmAction(this, target)));
        }
    }

    void submitNewPeople(NCreatePeopleConfirm param, FaceTarget target) {
        RxDialogs.confirmPeople(this, param)
                .subscribe(new SearchResultRefreshAction(this, target));
    }

    /**
     * Shows a progress dialog while the presenter looks up the person for this face; the result
     * goes to SearchResultLoadSubscriber.
     */
    void addToPeople(FaceTarget target) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.show();
        presenter.findPeople(target)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<Long>(this, progress)
                        .setNextAction(new SearchResultLoadSubscriber(this)));
    }

    /**
     * Starts the reload task on a new thread, since the loading methods must not run on the UI
     * thread; onActivityResult uses it after a face is confirmed.
     */
    final void refreshResults() {
        new Thread(new SearchResultRefreshTask(this)).start();
    }
}
