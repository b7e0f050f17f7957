/*
 * Runs a mosaic of secret media with a View and Choice selection mode. The constructor binds
 * views, attaches listeners that receive this screen to the toolbar, share bar and edit toolbar,
 * and subscribes to four SecretMosaicAdapter streams. setSections supplies the sections and
 * toggles the empty view. Mode changes go through setSelectionMode, selectItems, selectAll,
 * cancelAllSelection or exitSelection; each pauses or resumes the mosaic and shows or hides the
 * edit toolbar through ToolbarVisibilityAnimator. loadData opens a password dialog and hands its
 * result to an action built with this screen.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.main.SecretMosaicAdapter;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;
import lorriren.util.rx.dialog.RxDialogs;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class SecretMediaScreen extends BaseScreen {
    public rx.subjects.PublishSubject<List<Media>> mediaLists = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> selectedLists = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> deletedLists = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> shareClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> deleteClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Void> moveClicks = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Pair<MediaSelectResult, ? extends Collection<Media>>> pairs = rx.subjects.PublishSubject.create();
    final Context context;
    @Bind(R.id.empty)
    View emptyView;
    @Bind(R.id.toolbar)
    ExToolbar toolbar;
    @Bind(R.id.edit_toolbar)
    ExToolbar editToolbar;
    @Bind(R.id.mosaic_layout)
    View mosaicLayout;
    SecretMosaicAdapter presenter;
    ShareBar shareBar;
    final MenuItem selectAllItem;
    private MosaicView mosaicView;
    private ToolbarVisibilityAnimator toolbarController;

    public SecretMediaScreen(Activity activity, View rootView,
                             SecretMosaicAdapter presenter, MosaicView mosaicView) {
        // Binding must come first, because the toolbar calls below use the bound fields.
        ButterKnife.bind(this, rootView);
        this.mosaicView = mosaicView;
        context = rootView.getContext();
        this.presenter = presenter;
        toolbar.setTitle(R.string.secret_media);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SecretMediaBackListener(this, activity));
        toolbar.inflateMenu(R.menu.secret_media);
        toolbar.setOnMenuItemClickListener(new SecretMediaActionMenuListener(this));
        shareBar = (ShareBar) activity.findViewById(R.id.share_bar);
        shareBar.inflateShareButtons(R.menu.secret_media_actions);
        shareBar.setOnMenuItemClickListener(new SecretMediaMenuListener2(this));

        toolbarController = new ToolbarVisibilityAnimator(
                toolbar, editToolbar, shareBar);

        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        editToolbar.setNavigationOnClickListener(new SecretMediaBackClickListener(this));
        selectAllItem = editToolbar.getMenu().add(context.getString(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        selectAllItem.setOnMenuItemClickListener(new SecretMediaSelectAllMenuListener(this));
        // Only the count stream is observed on the main thread. The other three deliver on the
        // thread their source emits on.
        subscribe(this.presenter.getSelectCountObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new SecretMediaSelectionTitleListener(this));
        subscribe(this.presenter.getSelectAllObservable(), new SecretMediaCancelAllTitleListener(this));
        subscribe(this.presenter.getClearObservable(), new SecretMediaSelectAllTitleListener(this));
        subscribe(this.presenter.getSelectionSubject(), new SecretMediaSelectionChangeListener(this));

        // The adapter is attached last, after every subscription to it is in place.
        mosaicView.setAdapter(this.presenter);
    }

    public rx.Observable<Media> getMediaClicks() {
        return presenter.getMediaClickSubject();
    }

    /**
     * Redraws every adapter item whatever the argument is. The redraw is skipped when presenter is
     * null.
     */
    public void onSelectionChanged(boolean hasSelection) {
        if (presenter != null) {
            presenter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the bottom padding and runs regardless of the current mode.
     */
    public void exitSelection() {
        mosaicView.onResume();
        toolbarController.setShown(false);
        presenter.setDisplayMode(SelectMode.View);
        mosaicLayout.setPadding(0, 0, 0, 0);
    }

    public MediaSelection getSelectionState() {
        return presenter.getSelectionState();
    }

    public List<Media> getSelectedMedia() {
        return presenter.getMediaList();
    }

    /**
     * size() is read after the view already has the list, so a null list throws there. Zero
     * sections make emptyView visible, and any larger count hides it.
     */
    public void setSections(List<MosaicSection> sections) {
        mosaicView.setSectionList(sections);
        if (sections.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * true applies keys and enters Choice mode. false returns to View mode without touching the
     * selection. Neither branch changes the mosaic padding, unlike selectItems and exitSelection.
     */
    public void setSelectionMode(boolean state, Set<MediaKey> keys) {
        if (state) {
            mosaicView.onPause();
            toolbarController.setShown(true);
            presenter.setSelection(keys);
            presenter.setDisplayMode(SelectMode.Choice);
        } else {
            mosaicView.onResume();
            toolbarController.setShown(false);
            presenter.setDisplayMode(SelectMode.View);
        }
    }

    /**
     * Acts only from View mode, so a call while already choosing does not replace the selection.
     * It is the only entry to Choice mode here that pads the layout by the share bar's height.
     */
    void selectItems(Set<MediaKey> keyList) {
        if (presenter.getDisplayMode() == SelectMode.View) {
            mosaicView.onPause();
            toolbarController.setShown(true);
            presenter.setSelection(keyList);
            presenter.setDisplayMode(SelectMode.Choice);
            mosaicLayout.setPadding(0, 0, 0, shareBar.getHeight());
        }
    }

    /**
     * Checks the adapter's display mode, so it responds to Choice set by any of the entry methods.
     */
    final void exitSelectionIfActive() {
        if (presenter.getDisplayMode() == SelectMode.Choice) {
            exitSelection();
        }
    }

    /**
     * Enters Choice mode with every item selected. cancelAllSelection does the same with nothing selected.
     * Neither adds bottom padding.
     */
    public void selectAll() {
        mosaicView.onPause();
        toolbarController.setShown(true);
        presenter.setDisplayMode(SelectMode.Choice);
        presenter.selectAll();
    }

    public void cancelAllSelection() {
        mosaicView.onPause();
        toolbarController.setShown(true);
        presenter.setDisplayMode(SelectMode.Choice);
        presenter.clearSelection();
    }

    /**
     * Anchors the popup to the toolbar's action_more view and routes its item clicks to a listener
     * built with this screen.
     */
    final void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(context, toolbar.findViewById(R.id.action_more));
        popupMenu.inflate(R.menu.secret_media_more);
        popupMenu.setOnMenuItemClickListener(new SecretMediaMenuListener(this));
        popupMenu.show();
    }

    /**
     * Nothing happens until the dialog's observable emits. The subscription is made on the
     * observable directly, not through the inherited subscribe helper that the constructor uses.
     */
    public void loadData() {
        RxDialogs.setPassword(context).subscribe(new SecretMediaPasswordAction(this));
    }
}
