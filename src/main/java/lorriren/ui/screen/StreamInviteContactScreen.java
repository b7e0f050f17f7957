/*
 * Builds the contact-picking screen for stream SMS invites: it binds views from the activity and
 * sets a back listener on the toolbar. The filter field gets a search icon and a text watcher, and
 * a vertical divided list is backed by StreamInviteContactAdapter. Contacts and users are pushed
 * in through showContacts and showUsers, and selections come back as the adapter's observable.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.StreamInviteContactAdapter;
import lorriren.ui.loader.SearchIconProvider;
import lorriren.ui.widget.decoration.ColorDividerDecoration;

import java.util.List;

public class StreamInviteContactScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.progress)
    View progress;

    @Bind(R.id.invite_list)
    RecyclerView listView;

    @Bind(R.id.filter_edit)
    EditText filterEdit;

    private final Activity activity;
    private final Context context;

    private SearchIconProvider iconHelper;

    private StreamInviteContactAdapter adapter;

    public StreamInviteContactScreen(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.iconHelper = new SearchIconProvider(context);

        // Binding happens before any view field is used, since the fields are null until then.
        ButterKnife.bind(this, activity);

        toolbar.setTitle(R.string.stream_invite_sms);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new StreamInviteContactBackListener(this, activity));

        filterEdit.setCompoundDrawablesWithIntrinsicBounds(iconHelper.getSearchIcon(), null, null, null);
        filterEdit.addTextChangedListener(new ContactSearchWatcher(this));

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(
                new ColorDividerDecoration(
                        context.getResources().getDimensionPixelSize(R.dimen.list_divider)));
        adapter = new StreamInviteContactAdapter(context);
        listView.setAdapter(adapter);
    }

    /**
     * Returns the adapter's selection stream directly, so the adapter decides when and what is
     * emitted.
     */
    public Observable<SecretDigit> getSelectedContacts() {
        return adapter.getContactSelection();
    }

    public void showContacts(List<SecretDigit> contacts) {
        adapter.setContacts(contacts);
    }

    public void showUsers(List<User> groups) {
        adapter.setUsers(groups);
    }

    void filterContacts(String filterText) {
        // The text watcher is registered before the adapter is created, so a text change in that
        // window finds adapter null and is ignored.
        if (adapter != null) {
            adapter.applyFilter(filterText);
        }
    }
}
