/*
 * Shows a list of secret streams in a RecyclerView backed by SecretStreamListAdapter, with an
 * empty-state view, a create link and a toolbar that has back and more actions. User actions go
 * out through the public subjects. The owner feeds data in through setStreams, forces a redraw
 * with onStreamsChanged, and reads item clicks from getCountObservable. The toolbar's more item
 * emits moreClickSubject and then opens a popup menu. Both that popup and the confirm dialog in
 * confirmDeleteStream emit on deleteSubject.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.SecretStreamListAdapter;
import lorriren.ui.select.StreamHolder;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.ArrayList;
import java.util.List;

public class SecretStreamScreen extends BaseScreen {
    public rx.subjects.PublishSubject<Void> createClickSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> emptyStreamSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> moreClickSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> deleteSubject = rx.subjects.PublishSubject.create();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView listView;
    @Bind(R.id.empty_stream_list)
    View emptyStreamListView;
    @Bind(R.id.create_stream_link)
    View createStreamLink;

    private Context context;
    /**
     * Holds this screen's own copy of the last list given to setStreams.
     */
    private List<StreamHolder> streams = new ArrayList<>();
    private SecretStreamListAdapter streamAdapter;

    public SecretStreamScreen(Activity activity, View view, com.bumptech.glide.RequestManager requestManager) {
        this.context = activity;
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.secret_stream);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener((View v) -> {
            activity.finish();
        });
        toolbar.inflateMenu(R.menu.secret_stream);
        // Returns true for every item, so each click counts as handled, including ids other than
        // action_more.
        toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            if (item.getItemId() == R.id.action_more) {
                moreClickSubject.onNext(null);
                showMoreMenu();
            }
            return true;
        });

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A null animator turns off item change animations for the list.
        listView.setItemAnimator(null);
        streamAdapter = new SecretStreamListAdapter(context, requestManager);
        listView.setAdapter(streamAdapter);

        createStreamLink.setOnClickListener((View v) -> {
            createClickSubject.onNext(null);
        });
    }


    /**
     * Copies the caller's list so that later changes to it do not reach the list handed to the
     * adapter. An empty list emits emptyStreamSubject and shows the empty view; otherwise the
     * empty view is GONE and takes no space. A null list throws in the ArrayList constructor.
     */
    public void setStreams(List<StreamHolder> streams) {
        this.streams = new ArrayList<>(streams);
        streamAdapter.setStreamItems(this.streams);
        if (streams.size() == 0) {
            emptyStreamSubject.onNext(null);
            emptyStreamListView.setVisibility(View.VISIBLE);
        } else {
            emptyStreamListView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the adapter's subject directly, with no scheduler applied.
     */
    public rx.Observable<Long> getCountObservable() {
        return streamAdapter.idClicks;
    }

    /**
     * The argument is ignored; the whole list is redrawn from the adapter's current items.
     */
    public void onStreamsChanged(Boolean b) {
        streamAdapter.notifyDataSetChanged();
    }

    final void showMoreMenu() {
        // The anchor is the view of the toolbar's more item, which only exists after inflateMenu
        // in the constructor.
        PopupMenu popup = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
        popup.inflate(R.menu.secret_media_more);
        popup.setOnMenuItemClickListener((MenuItem menuItem) -> {
            if (menuItem.getItemId() == R.id.action_modify_password) {
                deleteSubject.onNext(null);
            }
            return true;
        });
        popup.show();
    }

    /**
     * deleteSubject is emitted only when the dialog yields true; false emits nothing.
     */
    public void confirmDeleteStream() {
        RxDialogs.deleteStream(context).subscribe((Boolean action) -> {
            if (action) {
                deleteSubject.onNext(null);
            }
        });
    }
}
