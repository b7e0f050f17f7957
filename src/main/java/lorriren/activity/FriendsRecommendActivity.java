/*
 * Screen that lists recommended friends and lets the user look someone up by mobile number.
 * onCreate binds the views, takes the api object from the app container, wires the search box,
 * buttons and contact entry to listener objects, then starts loading recommendations off the main
 * thread. A typed number goes through searchMobile, which checks and parses it before a background
 * lookup, and requestSuggestion shows an invite dialog for a query and passes the answer to an SMS
 * inviter.
 */
package lorriren.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.app.ClosableActivity;
import lorriren.model.ex.api.LorrirenApi;
import lorriren.ui.adapter.FriendsRecommendAdapter;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.decoration.ColorDividerDecoration;
import lorriren.util.BaseActivity;
import lorriren.util.rx.dialog.RxDialogs;
import solid.e.ToastUtils;

public class FriendsRecommendActivity
        extends BaseActivity
        implements ClosableActivity {

    /**
     * The bound fields are package-private because the generated ViewBinder in this package
     * assigns them directly. They are null before ButterKnife.bind in onCreate and again after
     * unbinding.
     */
    @Bind(R.id.toolbar)
    ExToolbar toolbar;

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.suggestion_list)
    RecyclerView suggestionList;

    @Bind(R.id.clear_text)
    ImageView clearButton;

    @Bind(R.id.search_input)
    EditText searchInput;

    @Bind(R.id.search_button)
    ImageView searchButton;

    @Bind(R.id.vw_contact_entry)
    View contactEntry;

    FriendsRecommendAdapter adapter;

    FriendsRecommendActivity$SuggestionAdapter suggestionAdapter;

    LorrirenApi api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_friends);
        // Binding must come after setContentView, since the views are looked up in that layout,
        // and before initViews uses them.
        ButterKnife.bind(this);
        // Looked up by name in the app container; the cast throws if the "api" bean is not an
        // LorrirenApi.
        this.api = (LorrirenApi)App.getInstance().getBean("api");
        initViews();
        loadRecommendations();
    }

    private void initViews() {
        toolbar.setTitle(R.string.friends_apply);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new FriendsRecommendBackClickListener(this));
        bindListeners();
        contactEntry.setOnClickListener(new FriendsRecommendInviteClickListener(this));

        // Both lists get the same vertical layout and the same divider thickness, taken from
        // R.dimen.list_divider.
        adapter = new FriendsRecommendAdapter();
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(new ColorDividerDecoration(getResources().getDimensionPixelSize(R.dimen.list_divider)));
        list.setAdapter(adapter);

        suggestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        suggestionList.addItemDecoration(new ColorDividerDecoration(getResources().getDimensionPixelSize(R.dimen.list_divider)));
        suggestionAdapter = new FriendsRecommendActivity$SuggestionAdapter(this);
        suggestionList.setAdapter(suggestionAdapter);
    }

    private void bindListeners() {
        searchButton.setOnClickListener(new FriendsRecommendSearchClickListener(this));
        clearButton.setOnClickListener(new FriendsRecommendClearClickListener(this));
        searchInput.setOnKeyListener(new FriendsRecommendSearchKeyListener(this));
        searchInput.addTextChangedListener(new FriendsRecommendSearchTextWatcher(this));
    }

    /**
     * Package-private helper so that other classes in this package can read an EditText's current
     * contents as a String.
     */
    String getText(EditText editText) {
        return editText.getText().toString();
    }

    private void loadRecommendations() {
        // The loader runs on the io scheduler, and FriendsRecommendListSubscriber receives its
        // results on the main thread.
        rx.Observable.create(new FriendsRecommendListLoader(this))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new FriendsRecommendListSubscriber(this));
    }

    void searchMobile(String query) {
        // A null or empty query stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(query)) {
            ToastUtils.showToast(this, R.string.error_mobile_empty);
            return;
        }

        Long mobile;
        try {
            // Base-10 parse: "12345" gives 12345L, while "123-45", spaces, letters or values
            // beyond Long.MAX_VALUE throw and show the malformed toast. A leading + or - sign is
            // accepted, so "-5" parses to -5.
            mobile = Long.parseLong(query, 10);
        } catch (Exception e) {
            ToastUtils.showToast(this, R.string.error_mobile_malformed);
            return;
        }

        // The lookup runs on the io scheduler. Success goes to FriendsRecommendContactAction, and
        // failure goes to FriendsRecommendErrorHandler, which also receives the raw query text.
        rx.Observable.create(new FriendsRecommendContactLoader(this, mobile))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendsRecommendContactAction(this), new FriendsRecommendErrorHandler(this, query));
    }

    final void requestSuggestion(final String query) {
        // The dialog's result is observed on the main thread before FriendsRecommendSmsInviter
        // gets it together with the query.
        RxDialogs.inviteDialog(this)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendsRecommendSmsInviter(this, query));
    }

}
