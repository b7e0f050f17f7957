/*
 * Sets up the stream share screen: it binds views, gives the toolbar a back listener and a
 * complete action, and shows a SelectContactAdapter list plus a fuzzy search box. setItems feeds
 * the same users and items to both the list and the search box. Adapter events are exposed as
 * observables, and publishSelection pushes the adapter's current selection to subscribers of
 * getSelectionSubject.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.Observable;
import rx.subjects.PublishSubject;
import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.SelectContactAdapter;
import lorriren.ui.select.ActionResult;
import lorriren.ui.widget.FuzzyGrepSearchBox;

import java.util.List;

public class StreamInviteScreen extends BaseScreen {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.list)
    RecyclerView listView;

    @Bind(R.id.search_box)
    FuzzyGrepSearchBox searchBox;

    SelectContactAdapter contactAdapter;

    PublishSubject<ActionResult> selectionSubject = PublishSubject.create();

    public StreamInviteScreen(Activity activity, long toolsTitleResId) {
        ButterKnife.bind(this, activity);

        toolbar.setTitle(R.string.stream_share);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new StreamInviteBackListener(this, activity));

        contactAdapter = new SelectContactAdapter(activity, false);
        listView.setAdapter(contactAdapter);
        listView.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        searchBox.input.setHint(R.string.search_name);

        // The complete item gets a custom action view, so the click listener goes on that view
        // rather than through a menu item listener.
        toolbar.inflateMenu(R.menu.share_menu);
        MenuItem complete = toolbar.getMenu().findItem(R.id.action_complete);
        complete.setActionView(R.layout.menu_item_complete);
        View actionView = complete.getActionView();
        actionView.setOnClickListener(new StreamInviteDoneListener(this, activity));
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public int getSelectedCount() {
        return contactAdapter.getCount();
    }

    public Observable<ActionResult> getSelectionSubject() {
        return this.selectionSubject;
    }

    public void publishSelection() {
        // Sends a snapshot of the adapter's selection at call time; as a PublishSubject, it
        // reaches only observers already subscribed.
        selectionSubject.onNext(contactAdapter.getSelection());
    }

    /**
     * These getters return the adapter's own subjects, so subscribers receive whatever the adapter
     * emits on them.
     */
    public Observable<Void> getSubmitEvents() {
        return contactAdapter.friendSubject;
    }

    public Observable<Integer> getCountEvents() {
        return contactAdapter.countSubject;
    }

    public Observable<Void> getClearEvents() {
        return contactAdapter.contactSubject;
    }

    public Observable<Void> getRemoveEvents() {
        return contactAdapter.shareSubject;
    }

    public Observable<Void> getInviteEvents() {
        return contactAdapter.inviteSubject;
    }

    public void setItems(@NonNull List<User> contacts, @NonNull List<SecretDigit> items) {
        contactAdapter.setData(contacts, items);
        // The search box receives a StreamInviteSelectionListener bound to this screen, along with
        // the same lists the adapter shows.
        searchBox.setData(contacts, items, new StreamInviteSelectionListener(this));
    }
}
