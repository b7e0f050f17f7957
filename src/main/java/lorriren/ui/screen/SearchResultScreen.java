/*
 * Runs the search-result mosaic and its selection mode. The constructor takes its adapter and
 * MosaicView from the caller, binds views, finds the plain toolbar in the root view and the share
 * bar in the activity, and subscribes actions to five adapter streams. showResults turns each
 * result section into a MosaicSection and gives the list to both the view and the adapter. It then
 * applies any selection stored by setPendingState. enterSelection and exitSelection switch the
 * adapter between Choice and View mode, show or hide the edit toolbar and pad the mosaic for the
 * share bar.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.model.data.Media;
import lorriren.model.data.Person;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.SearchResultAdapter;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.section.Section;
import lorriren.ui.section.SectionList;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.select.MediaSelection;
import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchResultScreen extends BaseScreen {

    public rx.subjects.PublishSubject<Media> results = rx.subjects.PublishSubject.create();

    public rx.subjects.PublishSubject<List<Media>> sections = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> people = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> entities = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> favorites = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> hidden = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Pair<MediaSelectResult, ? extends Collection<Media>>> pairs = rx.subjects.PublishSubject.create();
    final Context context;
    @Bind(R.id.mosaic_layout)
    View mosaicLayout;
    @Bind(R.id.edit_toolbar)
    ExToolbar editToolbar;
    ShareBar shareBar;
    Toolbar toolbar;
    final MenuItem selectAllItem;
    /**
     * Selection to restore on the next non-null result. applyPendingState consumes it once.
     */
    private MediaSelection pendingState;
    private SearchResultAdapter adapter;
    private MosaicView mosaicView;
    private ToolbarVisibilityAnimator toolbarController;

    public SearchResultScreen(Activity activity, View rootView, SearchResultAdapter adapter, MosaicView view) {
        this.adapter = adapter;
        mosaicView = view;

        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        // toolbar is not a bound field, so it is looked up in rootView. The share bar is looked up
        // in the activity instead.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new SearchResultBackListener(this, activity));

        shareBar = (ShareBar) activity.findViewById(R.id.share_bar);
        shareBar.inflateShareButtons(R.menu.search_result_actions);
        // Both remove buttons start hidden. setPersonFilter, setPerson and setEntityState change
        // their visibility later.
        shareBar.setButtonVisible(R.id.action_remove_media_from_people, false);
        shareBar.setButtonVisible(R.id.action_remove_media_from_entity, false);
        shareBar.setOnMenuItemClickListener(new SearchResultMenuListener(this, adapter));

        // Needs toolbar, editToolbar and shareBar all assigned first, since it takes all three.
        toolbarController = new ToolbarVisibilityAnimator(
                toolbar, editToolbar, shareBar);

        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        editToolbar.setNavigationOnClickListener(new SearchResultRetryClickListener(this));

        selectAllItem = editToolbar.getMenu().add(context.getString(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        selectAllItem.setOnMenuItemClickListener(new SearchResultSelectAllMenuListener(this, adapter));
        // Only the count stream is moved to the Android main thread. The other four subscriptions
        // receive items on whatever thread their source emits on.
        subscribe(adapter.getSelectCountObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()), new SearchResultSelectionCountAction(this, adapter));
        subscribe(adapter.getSelectionSubject(), new SearchResultRefreshAction(this));
        subscribe(adapter.mediaClickSubject, new SearchResultItemAction(this));
        subscribe(adapter.getSelectAllObservable(), new SearchResultCancelAllAction(this));
        subscribe(adapter.getClearObservable(), new SearchResultSelectAllAction(this));

        // The mosaic stays hidden until bindResults receives a non-null result.
        view.setVisibility(View.GONE);
        view.setAdapter(adapter);
    }

    /**
     * When the adapter's selection state has allSelected set, this leaves selection mode and
     * returns true. Otherwise it changes nothing and returns false.
     */
    public boolean isSelectionActive() {
        if (adapter.getSelectionState().allSelected) {
            exitSelectionIfActive();
            return true;
        }
        return false;
    }

    public void showResults(SectionList<Media> mediaResult) {
        bindResults(mediaResult);
    }

    /**
     * Resumes the mosaic, hides the edit toolbar and removes the padding enterSelection added. It
     * runs unconditionally, whatever the current mode.
     */
    public void exitSelection() {
        mosaicView.onResume();
        toolbarController.setShown(false);
        mosaicLayout.setPadding(0, 0, 0, 0);
        adapter.setDisplayMode(SelectMode.View);
    }

    public MediaSelection getSelectionState() {
        return adapter.getSelectionState();
    }

    public void setPendingState(MediaSelection pendingState) {
        this.pendingState = pendingState;
    }

    /**
     * The adapter always receives both values. The title changes only when one of them is
     * non-null, with person taking precedence. The remove-from-people button follows person alone,
     * and with both null the old title stays.
     */
    public void setPersonFilter(Person person, Identifier entity) {
        adapter.setPerson(person, entity);
        if (person != null) {
            toolbar.setTitle(person.displayName);
        } else {
            if (entity != null) {
                toolbar.setTitle(R.string.add_people_label);
            }
        }
        shareBar.setButtonVisible(R.id.action_remove_media_from_people,
                person != null);
    }

    /**
     * A null person leaves the adapter and the title untouched and only hides the remove button.
     */
    public void setPerson(Person person) {
        if (person != null) {
            adapter.setPerson(person);
            toolbar.setTitle(person.displayName);
            shareBar.setButtonVisible(R.id.action_remove_media_from_people, true);
        } else {
            shareBar.setButtonVisible(R.id.action_remove_media_from_people, false);
        }
    }

    /**
     * Only state 4 shows the remove-from-entity button; every other value hides it.
     */
    public void setEntityState(int state) {
        if (state == 4) {
            shareBar.setButtonVisible(R.id.action_remove_media_from_entity, true);
        } else {
            shareBar.setButtonVisible(R.id.action_remove_media_from_entity, false);
        }
    }

    /**
     * A null result is ignored, leaving visibility and any pending state as they were. Sections
     * map one to one and in order: three sections give a three-element list shared by the view and
     * the adapter.
     */
    private void bindResults(SectionList<Media> result) {
        if (result != null) {
            mosaicView.setVisibility(View.VISIBLE);
            List<MosaicSection> groupList = new ArrayList<>(result.sections.size());
            for (Section<Media> section : result.sections) {
                groupList.add(MosaicSection.fromGroup(section));
            }
            mosaicView.setSectionList(groupList);
            adapter.setSections(groupList);
            // Runs after the adapter has received the new sections.
            applyPendingState();
        }
    }

    private void applyPendingState() {
        if (pendingState != null) {
            // The field is cleared before the copy is used, so a pending state is applied at most
            // once even if more results arrive.
            MediaSelection cachedState = pendingState;
            pendingState = null;
            if (cachedState.allSelected) {
                adapter.setSelection(cachedState.media);
                enterSelection();
            } else {
                exitSelection();
            }
        }
    }

    /**
     * Guarded by allSelected, so a call while that flag is set does nothing. The bottom padding is
     * the share bar's current height, which is 0 if the bar has not been laid out yet.
     */
    final void enterSelection() {
        if (!adapter.getSelectionState().allSelected) {
            mosaicView.onPause();
            toolbarController.setShown(true);
            adapter.setDisplayMode(SelectMode.Choice);
            mosaicLayout.setPadding(0, 0, 0, shareBar.getHeight());
        }
    }

    final void exitSelectionIfActive() {
        if (adapter.getSelectionState().allSelected) {
            exitSelection();
        }
    }
}
