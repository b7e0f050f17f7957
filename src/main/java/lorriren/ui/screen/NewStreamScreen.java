/*
 * Stream-creation flow with two overlaid panels: a photo mosaic for choosing media and a contact
 * list for choosing whom to invite. Both panels start invisible. showMediaPicker reveals the media
 * panel with a slide-up animation and hides the friend panel. Selection counts from both adapters
 * are observed on the Android main thread and passed to actions that update the toolbars. Callers
 * read the chosen media keys and contacts back through the getters, or restore a media selection
 * with setSelectedMedia.
 */
package lorriren.ui.screen;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.PhotoMosaicAdapter;
import lorriren.ui.adapter.SelectContactAdapter;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.select.ActionResult;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.RecyclerViewFastScroller;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.List;
import java.util.Set;

public class NewStreamScreen extends BaseScreen {
    @Bind(R.id.add_media_toolbar)
    ExToolbar mediaToolbar;
    @Bind(R.id.add_media_layout)
    View addMediaLayout;
    @Bind(R.id.media_mosaic_view)
    MosaicView mediaMosaicView;
    @Bind(R.id.media_fast_scroller)
    RecyclerViewFastScroller mediaFastScroller;
    @Bind(R.id.add_friend_layout)
    View addFriendLayout;
    @Bind(R.id.friend_list)
    RecyclerView friendListView;
    @Bind(R.id.add_friend_toolbar)
    ExToolbar addFriendToolbar;

    /**
     * Public click streams for the screen's owner; the listener objects built in the constructor
     * receive this screen and so can reach them.
     */
    public rx.subjects.PublishSubject<Void> addMediaClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> addFriendClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> closeClicks = rx.subjects.PublishSubject.create();

    /**
     * Package-private, unlike the other fields, so that same-package classes can read the adapter.
     */
    PhotoMosaicAdapter mediaAdapter;
    private final Context context;
    private Activity activity;
    private SelectContactAdapter friendAdapter;
    private com.bumptech.glide.RequestManager requestManager;

    public NewStreamScreen(Activity activity, View rootView, com.bumptech.glide.RequestManager requestManager) {
        this.activity = activity;
        this.context = rootView.getContext();
        this.requestManager = requestManager;
        ButterKnife.bind(this, rootView);

        // INVISIBLE keeps both panels laid out, so addMediaLayout.getHeight() has a real value
        // when showMediaPicker animates it.
        addMediaLayout.setVisibility(View.INVISIBLE);
        addFriendLayout.setVisibility(View.INVISIBLE);

        mediaToolbar.setNavigationIcon(R.drawable.close_titlebar);
        mediaToolbar.setNavigationOnClickListener(new CreateStreamClickListener(this));
        mediaToolbar.inflateMenu(R.menu.library_pick);

        MenuItem actionItem = mediaToolbar.getMenu().findItem(R.id.action_done);
        // A custom text view replaces the done item's default rendering. It is inflated against
        // the toolbar without attaching, so the toolbar's layout params apply.
        TextView actionView = (TextView) LayoutInflater.from(activity).inflate(R.layout.menu_item_next, mediaToolbar, false);
        actionView.setText(R.string.add_media_action);
        actionItem.setActionView(actionView);
        actionView.setOnClickListener(new StreamCreateClickListener(this));

        // ChoiceOnly mode is passed so the mosaic serves selection; the adapter shares the grid
        // geometry of the mosaic view it fills.
        mediaAdapter = new PhotoMosaicAdapter(activity, mediaMosaicView.getGridInfo(), requestManager, ViewMode.ChoiceOnly);
        mediaMosaicView.setAdapter(mediaAdapter);
        mediaMosaicView.setAdapter(mediaAdapter);
        mediaFastScroller.setRecyclerView(mediaMosaicView);
        // The selection count is moved to the main thread before the action runs, because the
        // toolbar it refreshes may only be touched on the UI thread.
        subscribe(mediaAdapter.getSelectCountObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new RefreshStreamAction(this));

        addFriendToolbar.setTitle(R.string.stream_invite);
        friendListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        friendAdapter = new SelectContactAdapter(activity, true);
        friendListView.setAdapter(friendAdapter);

        addFriendToolbar.inflateMenu(R.menu.share_menu);
        MenuItem item = addFriendToolbar.getMenu().findItem(R.id.action_complete);
        // The complete item's action view is inflated from a layout and then fetched back to
        // attach the click listener.
        item.setActionView(R.layout.menu_item_jump);
        item.getActionView().setOnClickListener(new StreamRefreshClickListener(this));

        addFriendToolbar.setNavigationIcon(R.drawable.back_titlebar);
        addFriendToolbar.setNavigationOnClickListener(new StreamRetryClickListener(this));
        // The action gets the complete menu item, so that item can follow the friend adapter's
        // selection count on the main thread.
        subscribe(friendAdapter.countSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new StreamActionViewAction(this, item));
    }

    public rx.Observable<Media> getMediaSelectionChanges() {
        return mediaAdapter.getMediaClickSubject();
    }

    public rx.Observable<Void> getInviteClicks() {
        return friendAdapter.friendSubject;
    }

    public void showMediaPicker() {
        addMediaLayout.setVisibility(View.VISIBLE);
        addFriendLayout.setVisibility(View.INVISIBLE);
        // Slides the panel from one full height below its place up to 0; for example, a panel 900
        // px tall starts 900 px low and ends in place. If the panel has not been laid out yet, its
        // height is 0 and no slide is seen.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(addMediaLayout, "translationY", addMediaLayout.getHeight(), 0);
        animator.start();
    }

    public boolean isMediaPickerVisible() {
        return addMediaLayout.getVisibility() == View.VISIBLE;
    }

    public Set<MediaKey> getSelectedMedia() {
        return mediaAdapter.getSelectedItems();
    }

    public ActionResult getSelectedContacts() {
        return friendAdapter.getSelection();
    }

    /**
     * A null selection is ignored, leaving the current media selection as it is.
     */
    public void setSelectedMedia(Set<MediaKey> selection) {
        if (selection != null) {
            mediaAdapter.setSelection(selection);
        }
    }

    /**
     * A null section list is ignored, so the mosaic keeps its current sections.
     */
    public void setMediaSections(List<MosaicSection> sections) {
        if (sections != null) {
            mediaMosaicView.setSectionList(sections);
        }
    }

    /**
     * With a selection of 3 items, the done item is enabled and the title becomes select_count
     * formatted with 3. With none, or before the adapter exists, done is disabled and the default
     * add-photo title is shown. Both branches refresh menu alpha so the enabled state is visible.
     */
    final void updateDoneState() {
        if (mediaAdapter != null && mediaAdapter.hasSelection()) {
            MenuItem doneItem = mediaToolbar.getMenu().findItem(R.id.action_done);
            doneItem.setEnabled(true);
            mediaToolbar.setTitle(context.getString(R.string.select_count, mediaAdapter.getSelectedCount()));
            mediaToolbar.updateMenuAlpha();
        } else {
            mediaToolbar.getMenu().findItem(R.id.action_done).setEnabled(false);
            mediaToolbar.setTitle(R.string.new_stream_add_photo);
            mediaToolbar.updateMenuAlpha();
        }
    }

}
