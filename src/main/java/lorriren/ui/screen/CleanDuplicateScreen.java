/*
 * Shows groups of duplicate media in a mosaic grid so they can be cleaned up. The constructor
 * binds the views and connects the toolbar, delete button, selection count and load-more events to
 * a CleanDuplicateAdapter. It then keeps the progress view up until showSections supplies the
 * first groups. showSections, removeItems and removeDeleted share duplicateCount, the number of
 * duplicates left after subtracting the sections shown. updateFilterMenu keeps manualMode in step
 * with whichever filter item is visible.
 */
package lorriren.ui.screen;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;
import com.bumptech.glide.RequestManager;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.BaseScreen;
import lorriren.ui.adapter.CleanDuplicateAdapter;
import lorriren.ui.widget.mosaic.MosaicSection;
import lorriren.ui.widget.mosaic.MosaicView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CleanDuplicateScreen extends BaseScreen {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.grid_view)
    MosaicView mosaicView;

    @Bind(R.id.content_layout)
    View contentLayout;

    @Bind(R.id.delete_selected_btn)
    TextView deleteBtn;

    @Bind(R.id.progress)
    View progressView;

    @Bind(R.id.empty)
    View emptyView;

    public PublishSubject<List<Media>> groupsSubject = PublishSubject.create();
    public PublishSubject<Void> deleteSubject = PublishSubject.create();

    public CleanDuplicateAdapter adapter;
    /**
     * Remaining duplicates: the total given to showSections minus the sections shown, lowered by
     * each appended batch, and never below zero.
     */
    private int duplicateCount;
    boolean manualMode;

    public CleanDuplicateScreen(Activity activity, RequestManager requestManager) {
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        toolbar.setTitle(R.string.clean_duplicate);
        toolbar.setNavigationIcon(R.drawable.back_titlebar);
        toolbar.setNavigationOnClickListener(new CleanBackClickListener(this, activity));

        toolbar.inflateMenu(R.menu.clean_duplicate);
        toolbar.setOnMenuItemClickListener(new CleanDuplicateMenuListener(this));
        // Both filter items start hidden, and only updateFilterMenu makes one of them visible.
        toolbar.getMenu().findItem(R.id.action_smart_filter).setVisible(false);
        toolbar.getMenu().findItem(R.id.action_manual_filter).setVisible(false);

        adapter = new CleanDuplicateAdapter(activity, mosaicView.getGridInfo(), requestManager);
        mosaicView.setAdapter(adapter);

        deleteBtn.setOnClickListener(new CleanDuplicateDeleteClickListener(this));

        subscribe(adapter.getSelectCountObservable(), new CleanDuplicateCountListener(this, activity));

        subscribe(adapter.loadMoreSubject, new CleanDuplicateResultListener(this));

        mosaicView.addLoadMoreListener(new CleanDuplicateMosaicListener(this));

        // The content stays hidden behind the progress view until showSections runs.
        progressView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
    }

    public void showSections(List<MosaicSection> sections, int duplicateCount, boolean isManual) {
        progressView.setVisibility(View.GONE);
        // Null or empty sections mean there is nothing to clean, so the empty view replaces the
        // content, both filters are hidden and the remaining count resets to zero.
        if (sections == null || sections.size() <= 0) {
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            toolbar.getMenu().findItem(R.id.action_manual_filter).setVisible(false);
            toolbar.getMenu().findItem(R.id.action_smart_filter).setVisible(false);
            this.duplicateCount = 0;
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            this.adapter.setDuplicateCount(duplicateCount);
            mosaicView.setSectionList(sections);
            // Only the manual case changes the filter menu here, and otherwise its items keep
            // their current visibility.
            if (isManual) {
                adapter.isPickMode();
                updateFilterMenu(true);
            }
            emptyView.setVisibility(View.GONE);
            // For example, 10 duplicates with 3 sections shown leaves 7, while 2 duplicates with 3
            // sections is clamped to 0.
            this.duplicateCount = Math.max(0, duplicateCount - sections.size());
        }
    }

    public void removeItems(List<MosaicSection> sections) {
        // The given sections are appended to the grid, not taken out of it, and the remaining
        // count drops by one for each section.
        mosaicView.appendSections(sections);
        duplicateCount -= sections.size();
        if (duplicateCount < 0) {
            duplicateCount = 0;
        }
        Set<MediaKey> keys = new HashSet<>();
        // In each section, media whose id differs from the section timestamp are selected and any
        // matching it stay unselected; every media must be a CloudMedia or the cast throws.
        for (MosaicSection section : sections) {
            for(Media media: section.media) {
                if (((CloudMedia) media).id != section.timestamp) {
                    keys.add(media.getKey());
                }
            }
        }
        adapter.selectItems(keys);
    }

    public void removeDeleted(List<Media> mediaList) {
        Set<MediaKey> keys = new HashSet<>(mediaList.size());
        for (Media media: mediaList) {
            keys.add(media.getKey());
        }

        // Removing through the iterator avoids a ConcurrentModificationException, and the
        // adapter's own section lists are changed in place.
        for (MosaicSection section: adapter.sections) {
            Iterator<Media> iterator = section.media.iterator();
            while (iterator.hasNext()) {
                Media media = iterator.next();
                if (keys.contains(media.getKey())) {
                    iterator.remove();
                }
            }
        }

        List<MosaicSection> sections = new ArrayList<>(adapter.sections.size());
        // A section left with one media or none has no duplicates any more, so it is dropped.
        for (MosaicSection section: adapter.sections) {
            if (section.media.size() > 1) {
                sections.add(section);
            }
        }
        // Adding sections.size() cancels the subtraction in showSections, so duplicateCount keeps
        // its value: with 7 remaining and 2 sections kept, 9 is passed and 9 - 2 = 7. Passing
        // false leaves the filter menu as it is.
        showSections(sections, duplicateCount + sections.size(), false);
    }

    public void refresh() {
        mosaicView.clearMoreData();
    }

    public boolean isManualMode() {
        return manualMode;
    }

    void updateFilterMenu(boolean isManual) {
        // Exactly one filter item is visible after this call, and manualMode records which one.
        if (isManual) {
            toolbar.getMenu().findItem(R.id.action_manual_filter).setVisible(true);
            toolbar.getMenu().findItem(R.id.action_smart_filter).setVisible(false);
            manualMode = true;
        } else {
            toolbar.getMenu().findItem(R.id.action_manual_filter).setVisible(false);
            toolbar.getMenu().findItem(R.id.action_smart_filter).setVisible(true);
            manualMode = false;
        }
    }
}
