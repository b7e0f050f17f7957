/*
 * Shows the user's friends in a vertical list with a search bar. Shared objects, namely the user
 * DAO, the session state and the API client, are fetched from App by name. Each view is wired to a
 * listener that receives this activity, and a contacts sync is started through ApiRequests. The
 * list is filled by fetchAlbums on the IO scheduler and delivered on the main thread to
 * FriendsListSubscriber, which repeats on every resume.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.action.ApiRequests;
import lorriren.model.MediaStore2;
import lorriren.model.SessionState;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.adapter.FriendsAdapter;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.FuzzyGrepSearchBox;
import lorriren.ui.widget.SearchToolbar;
import lorriren.ui.widget.ShrinkLayout;
import lorriren.util.BaseActivity;

public class FriendsActivity extends BaseActivity implements ClosableActivity {

    @Bind(R.id.toolbar_x)
    SearchToolbar searchToolbar;

    @Bind(R.id.toolbar)
    ExToolbar toolbar;

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.focus_view)
    View maskView;

    @Bind(R.id.sub_toolbar)
    ShrinkLayout shrinkLayout;
    @Bind(R.id.search_box)
    FuzzyGrepSearchBox fuzzyGrepSearchBox;
    @Bind(R.id.search_input)
    EditText searchEditText;
    @Bind(R.id.cancel)
    TextView cancel;

    /**
     * Created in setupViews; selections made in the list come through its friends subject.
     */
    FriendsAdapter adapter;

    /**
     * Source of the friends data that is passed to ApiRequests.fetchAlbums.
     */
    private MediaStore2 userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        ButterKnife.bind(this);

        // userDao must be set here, before loadFriends runs just below.
        userDao = (MediaStore2) App.getInstance().getBean("user_dao");

        setupViews();
        loadFriends();

        SessionState sessionState = (SessionState) App.getInstance().getBean("session_state");
        LorrirenApi api = (LorrirenApi) App.getInstance().getBean("api");
        // The API client and session state are taken from App by name and passed on for the
        // contacts sync.
        ApiRequests.autoSyncContacts(this, api, sessionState);

    }

    private void setupViews() {

        toolbar.setTitle(R.string.my_friends);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new FriendsBackClickListener(this));

        adapter = new FriendsAdapter();
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.getFriendsSubject().subscribe(new FriendsUserSelectSubscriber(this));

        // Focus starts on the mask view rather than the search field. A click on the mask goes to
        // the search-done listener.
        maskView.requestFocus();
        maskView.setOnClickListener(new FriendsSearchDoneClickListener(this));
        cancel.setOnClickListener(new FriendsSearchCancelClickListener(this));
        searchEditText.setHint(R.string.query_friends);
        searchEditText.setOnFocusChangeListener(new FriendsSearchFocusListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        list.addOnScrollListener(new FriendsScrollListener(this));

    }

    @Override
    public void onBackPressed() {
        // While the search field has focus, back only clears that focus; a second back closes the
        // screen.
        if (searchEditText.hasFocus()) {
            searchEditText.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    private void loadFriends() {
        // The fetch runs on the IO scheduler and results are observed on the main thread, so the
        // subscriber can update views.
        ApiRequests.fetchAlbums(userDao)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendsListSubscriber(FriendsActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back into view.
        loadFriends();
    }
}
