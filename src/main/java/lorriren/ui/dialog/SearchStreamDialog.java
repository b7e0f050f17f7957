/*
 * Full-screen stream search built in onCreate from a StreamListPresenter and a SearchStreamScreen.
 * Query text leads to filtered lookups, the screen's click stream dismisses the dialog, and item
 * clicks go to OpenStreamListener. The screen is then filled with all streams. Both the full list
 * and query results land on searchScreen.setItems, so the list delivered last is the one shown.
 */
package lorriren.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import rx.functions.Action1;
import lorriren.ui.presenter.StreamListPresenter;
import lorriren.ui.screen.SearchStreamScreen;

public class SearchStreamDialog extends Dialog {

    SearchStreamScreen searchScreen;
    StreamListPresenter presenter;
    /**
     * Only passed through to the screen.
     */
    private final RequestManager eventBus;

    public SearchStreamDialog(Context context, RequestManager eventBus) {
        super(context, R.style.AppTheme_Translucent);
        this.eventBus = eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_search_stream);

        // Must follow setContentView so the screen is built on the decor view of the inflated
        // layout.
        initViews();

        searchScreen.queries.subscribe(createQueryListener());
        searchScreen.clicks.subscribe(createDismissListener());
        searchScreen.getItemClicks().subscribe(new OpenStreamListener(SearchStreamDialog.this));

        subscribeSearch();
    }

    private void initViews() {
        presenter = new StreamListPresenter();
        searchScreen = new SearchStreamScreen(getContext(), getWindow().getDecorView(), eventBus);
    }

    private void subscribeSearch() {
        presenter.observeStreams()
                .subscribe(new SearchResultSubscriber(SearchStreamDialog.this));
    }

    private Action1<String> createQueryListener() {
        return new SearchQueryListener(SearchStreamDialog.this);
    }

    private Action1<Void> createDismissListener() {
        return new DismissListener(SearchStreamDialog.this);
    }

}
