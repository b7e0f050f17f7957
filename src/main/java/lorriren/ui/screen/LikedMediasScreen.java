/*
 * Builds the grid screen of liked media: it binds views, sets up a normal toolbar and a hidden
 * edit toolbar, a share bar, and a three-column MosaicView fed by a load-more adapter. Callers
 * push data in through setSections and appendSections, control paging with setHasMore and
 * setLoadMoreVisible, and toggle the progress bar. Selection count, selection set and media clicks
 * come from the adapter and are handled by subscriptions made in the constructor; resetToView
 * returns the adapter to view mode and the normal toolbar.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.model.data.Stream;
import lorriren.ui.BaseGlideActivity;
import lorriren.ui.BaseScreen;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.select.MediaSelectResult;
import lorriren.ui.widget.ShareBar;
import lorriren.ui.widget.ToolbarVisibilityAnimator;
import lorriren.ui.widget.mosaic.MosaicAdapter;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicSize;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@annotation.LayoutRes2(R.layout.activity_liked_medias)
public class LikedMediasScreen extends BaseScreen
{

    rx.subjects.PublishSubject<Void> refreshSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<List<Media>> mediaListSubject = rx.subjects.PublishSubject.create();
    @Bind(R.id.mosaic_view)
    MosaicView mosaicView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_toolbar)
    Toolbar editToolbar;
    ToolbarVisibilityAnimator toolbarSwitcher;
    @Bind(R.id.share_bar)
    ShareBar shareBar;
    @Bind(R.id.progress)
    ProgressBar progress;
    MosaicAdapter mosaicAdapter;
    rx.subjects.PublishSubject<List<Media>> selectedSubject = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Pair<MediaSelectResult, List<Media>>> actionSubject = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<List<Media>> clickSubject = rx.subjects.PublishSubject.create();

    /**
     * Order matters: views are bound first, and the grid columns are set before getGridInfo, so
     * the adapter receives the sizes computed for the current width.
     */
    public LikedMediasScreen(BaseGlideActivity root)
    {
        ButterKnife.bind(this, root);
        toolbar.setTitle(root.getString(R.string.liked_medias));
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this, root));
        editToolbar.setNavigationIcon(R.drawable.close_titlebar);
        editToolbar.setNavigationOnClickListener(new EditClickListener(this));
        // 8 is View.GONE, so the screen starts with only the normal toolbar showing.
        editToolbar.setVisibility(8);
        shareBar.inflateShareButtons(R.menu.stream_actions);
        shareBar.setOnMenuItemClickListener(new MediasMenuListener(this));
        toolbarSwitcher = new ToolbarVisibilityAnimator(toolbar, editToolbar, shareBar);
        toolbarSwitcher.setShown(false);
        // The grid width is the display width minus 24 dp in pixels. For example, 1080 px at a
        // density of 3 gives 1080 minus 72, or 1008 px, split into 3 columns.
        int width = solid.b.DisplayUtils.getWidth(((WindowManager)root.getSystemService("window")).getDefaultDisplay())
                - solid.e.ViewUtils.dpToPx(root, 24F);
        mosaicView.setGridColumns(3, width);
        MosaicSize size = mosaicView.getGridInfo();
        mosaicAdapter = new LoadMoreAdapter(this, root, size, root.getGlideManager(), false, ViewMode.ViewChoice);
        mosaicView.setAdapter(mosaicAdapter);
        // These subscriptions are made only after the adapter exists, because getSelectCount and
        // getSelection read mosaicAdapter.
        subscribe(getSelectCount(), new SelectionCountAction(this));
        subscribe(getSelection(), new SelectionSetAction(this));
        subscribe(mosaicAdapter.mediaClickSubject, new ShareItemAction(this, root));
    }

    public rx.subjects.PublishSubject<Void> getRefreshSubject()
    {
        return refreshSubject;
    }

    public rx.subjects.PublishSubject<List<Media>> getSelectedSubject()
    {
        return selectedSubject;
    }

    public rx.subjects.PublishSubject<List<Media>> getClickSubject()
    {
        return clickSubject;
    }

    public rx.subjects.PublishSubject<Pair<MediaSelectResult, List<Media>>> getActionSubject()
    {
        return actionSubject;
    }

    public void showProgress()
    {
        // 0 is View.VISIBLE; hideProgress uses 8, which is View.GONE.
        progress.setVisibility(0);
    }

    public void hideProgress()
    {
        progress.setVisibility(8);
    }

    public rx.Observable<Media> getMediaClicks()
    {
        return mosaicAdapter.getMediaClickSubject();
    }

    /**
     * Only the map's values are used, in the map's own iteration order, and the Stream keys are
     * dropped; this replaces the whole section list, while appendSections adds to it.
     */
    public void setSections(Map<Stream, MosaicSection> sections)
    {
        ArrayList streams = new ArrayList<>(sections.values());
        mosaicView.setSectionList(streams);
    }

    public void appendSections(Map<Stream, MosaicSection> sections)
    {
        ArrayList streams = new ArrayList<>(sections.values());
        mosaicView.appendSections(streams);
    }

    public void setHasMore(boolean hasMore)
    {
        mosaicAdapter.setHasMore(hasMore);
    }

    public void setLoadMoreVisible(boolean loadMore)
    {
        mosaicAdapter.setLoadMoreVisible(loadMore);
    }

    public rx.Observable<Integer> getSelectCount()
    {
        return mosaicAdapter.getSelectCountObservable();
    }

    public rx.Observable<Set<MediaKey>> getSelection()
    {
        return mosaicAdapter.getSelectionSubject();
    }

    /**
     * Returns the adapter to SelectMode.View, resumes the mosaic view and switches back to the
     * normal toolbar.
     */
    public void resetToView()
    {
        mosaicAdapter.setDisplayMode(SelectMode.View);
        mosaicView.onResume();
        toolbarSwitcher.setShown(false);
    }
}
