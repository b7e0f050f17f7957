/*
 * Shows a vertical list of stream items under a search box. The constructor stores the context,
 * root view and Glide RequestManager, binds the views, then calls setupViews. setupViews builds
 * the SearchStreamAdapter and attaches listeners that receive this screen to the navigation button
 * and the text input. Items come in through setItems, and clicks go out through the adapter's
 * click subject.
 */
package lorriren.ui.screen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.SearchStreamAdapter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.ExToolbar;

import java.util.List;

public class SearchStreamScreen extends BaseScreen {
    public rx.subjects.PublishSubject<Void> clicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<String> queries = rx.subjects.PublishSubject.create();
    @Bind(R.id.listview)
    RecyclerView listView;
    @Bind(R.id.search_box)
    ExToolbar toolbar;
    @Bind(R.id.search_edit)
    View searchButton;
    @Bind(R.id.search_input_et)
    EditText searchInput;
    private Context context;
    private View rootView;
    private com.bumptech.glide.RequestManager imageLoader;

    private SearchStreamAdapter adapter;

    /**
     * imageLoader must be stored before setupViews, which passes it to the adapter.
     */
    public SearchStreamScreen(Context context, View rootView, com.bumptech.glide.RequestManager imageLoader) {
        this.context = context;
        this.rootView = rootView;
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, rootView);
        setupViews();
    }

    public void setItems(List<StreamHolder> items) {
        adapter.setItems(items);
    }

    public rx.Observable<Long> getItemClicks() {
        return adapter.getClickSubject();
    }

    /**
     * The adapter is created here rather than in a field initializer, so setItems and
     * getItemClicks depend on this having run. The constructor guarantees that by calling it last.
     */
    private void setupViews() {
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setItemAnimator(null);
        adapter = new SearchStreamAdapter(context, imageLoader);
        listView.setAdapter(adapter);

        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SearchStreamClickListener(this));
        searchInput.addTextChangedListener(new SearchStreamTextWatcher(this));
    }
}
