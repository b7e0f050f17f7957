/*
 * Drives a folder's photo grid, which switches between a viewing mode and a selection mode. The
 * constructor binds the views and builds one GroupedMediaSelection that it shares with the
 * DirAdapter. It also wires listener and action objects that call back into this screen.
 * enterSelectMode and exitSelectMode keep three things in step: the selectMode flag, the adapter's
 * display mode and the animator's shown state. A selection handed over before the grid has
 * sections waits in pendingSelection until setSections applies it.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.DirAdapter;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.select.MediaGroup;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.GroupedMediaSelection;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class DirScreen extends BaseScreen {
    @Bind(R.id.toolbar)
    ExToolbar toolbar;
    @Bind(R.id.edit_toolbar)
    ExToolbar editToolbar;
    @Bind(R.id.grid_view)
    MosaicView mosaicView;

    @Bind(R.id.share_bar)
    ShareBar shareBar;

    public PublishSubject<List<LocalMedia>> dirListSubject = PublishSubject.create();
    public PublishSubject<Pair<MediaSelectResult, ? extends Collection<LocalMedia>>> selectionSubject = PublishSubject.create();

    Activity activity;
    private ToolbarVisibilityAnimator actionBarController;
    GroupedMediaSelection selectionManager;
    DirAdapter adapter;
    private boolean selectMode;
    MenuItem selectAllItem;
    private MediaGroup pendingSelection;

    /**
     * ButterKnife.bind must run before any view field is used, because the fields are null until
     * then.
     */
    public DirScreen(final Activity activity, View view, String title, RequestManager requestManager) {
        this.activity = activity;
        ButterKnife.bind(this, view);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new DirBackClickListener(this, activity));

        shareBar.inflateShareButtons(R.menu.local_actions);

        // The animator gets both toolbars and the share bar; the two mode methods drive it through
        // setShown.
        actionBarController = new ToolbarVisibilityAnimator(toolbar, editToolbar, shareBar);

        // The same selection object goes to the adapter, so getSelectedPhotos reads the selection
        // the adapter changes.
        selectionManager = new GroupedMediaSelection();

        adapter = new DirAdapter(activity, mosaicView.getGridInfo(), requestManager, selectionManager);
        mosaicView.setAdapter(adapter);
        // setupEditToolbar subscribes to the adapter's streams, so the adapter must exist first.
        // exitSelectMode then starts the screen in View display mode with the animator not shown.
        setupEditToolbar();
        exitSelectMode();
    }

    public DirAdapter getAdapter() {
        return adapter;
    }

    public Observable<Media> observeSelection() {
        return adapter.getMediaClickSubject();
    }

    /**
     * The pending selection is cleared before it is applied, so a later setSections call does not
     * restore it again. If nothing is pending, the current mode is kept.
     */
    public void setSections(@NonNull List<MosaicSection> sectionList) {
        mosaicView.setSectionList(sectionList);
        MediaGroup s = pendingSelection;
        if (s != null) {
            pendingSelection = null;
            if (s.selected) {
                selectionManager.restoreSelection(s.media);
                enterSelectMode();
            } else {
                exitSelectMode();
            }
        }
    }

    private void setupEditToolbar() {
        selectAllItem = editToolbar.getMenu().add(activity.getString(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        selectAllItem.setOnMenuItemClickListener(new DirSelectAllMenuListener(this));

        // Selection changes and count updates from the adapter go through BaseScreen's subscribe
        // to action objects that hold this screen.
        subscribe(adapter.getSelectionSubject(), new DirSelectionChangedAction(this));
        subscribe(adapter.getSelectCountObservable(), new DirSelectCountAction(this));

        shareBar.setOnMenuItemClickListener(new DirShareMenuListener(this));

        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        editToolbar.setNavigationOnClickListener(new DirBackPressClickListener(this));
    }

    /**
     * Returns true only when it used the back press to leave select mode. Returning false lets the
     * caller handle back itself.
     */
    public boolean handleBackPressed() {
        if (!selectMode) return false;
        exitSelectMode();
        return true;
    }

    public void setPendingSelection(MediaGroup selection) {
        this.pendingSelection = selection;
    }

    public Set<MediaKey> getSelectedPhotos() {
        return selectionManager.getSelectedKeys();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Unlike exitSelectMode, this leaves selectMode and the toolbars as they are and only resets
     * the grid and the adapter's display mode.
     */
    public void exitToViewMode() {
        mosaicView.onResume();
        adapter.setDisplayMode(SelectMode.View);
    }

    public void selectItemAt(int position) {
        adapter.setSyncState(position);
    }

    public int getSelectedCount() {
        return adapter.getSyncState();
    }

    /**
     * The title update comes last, because updateSelectTitle returns early unless selectMode is
     * already true.
     */
    final void enterSelectMode() {
        selectMode = true;
        if (adapter != null) adapter.setDisplayMode(SelectMode.Choice);
        actionBarController.setShown(true);
        updateSelectTitle();
    }

    final void exitSelectMode() {
        selectMode = false;
        if (adapter != null) adapter.setDisplayMode(SelectMode.View);
        actionBarController.setShown(false);
        updateSelectTitle();
    }

    /**
     * With 3 selected, the edit toolbar shows select_count formatted with 3. With 0 it shows
     * select_photo instead.
     */
    final void updateSelectTitle() {
        if (!selectMode) return;
        if (adapter != null) {
            int count = adapter.getSelectedCount();
            if (count > 0) {
                editToolbar.setTitle(activity.getString(R.string.select_count, count));
            } else {
                editToolbar.setTitle(activity.getString(R.string.select_photo));
            }
        }
    }
}
