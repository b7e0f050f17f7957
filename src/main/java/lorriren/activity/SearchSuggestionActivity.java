package lorriren.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.App;
import lorriren.model.SessionState;
import lorriren.ui.adapter.SearchQuerySuggestionAdapter;
import lorriren.util.AppNavigator;
import lorriren.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search entry: a query input over the past queries. A submitted query is kept in the history and
 * opens the search result.
 */
public class SearchSuggestionActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.search_input)
    EditText searchInput;
    @Bind(R.id.clear_text)
    View clearButton;
    @Bind(R.id.search)
    View searchButton;
    @Bind(R.id.list)
    RecyclerView list;

    SessionState sessionState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_suggestion);
        ButterKnife.bind(this);
        sessionState = (SessionState) App.getInstance().getBean("session_state");

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SearchSuggestionBackListener(this));
        clearButton.setOnClickListener(new SearchSuggestionClearListener(this));
        searchButton.setOnClickListener(new SearchSuggestionSubmitListener(this));
        searchInput.setOnKeyListener(new SearchSuggestionKeyListener(this));

        String query = getIntent().getStringExtra("search_query");
        if (!TextUtils.isEmpty(query)) {
            searchInput.setText(query);
            searchInput.setSelection(query.length());
        }

        SearchQuerySuggestionAdapter adapter = new SearchQuerySuggestionAdapter(sessionState.getSearchHistory());
        adapter.setOnQueryClickListener(new SearchSuggestionItemListener(this));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    final String getSearchText() {
        return searchInput.getText().toString().trim();
    }

    /**
     * An empty query is ignored. The query moves to the end of the history, which the list shows
     * first.
     */
    final void submitSearch(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<String> history = new ArrayList<>(sessionState.getSearchHistory());
        history.remove(query);
        history.add(query);
        sessionState.setSearchHistory(history);
        AppNavigator.openSearchQuery(this, query);
        finish();
    }
}
