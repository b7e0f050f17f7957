/*
 * Pager adapter that inflates one preview page per media item, binds its image, and wires the
 * page's tap, checkbox and play listeners back to itself. Page taps go out on clickSubject, swipe
 * directions on pressSubject, and selection count changes through the selection manager's stream.
 * Selection lives in a SelectionManager keyed by media key, so it outlasts page recreation and can
 * be restored from a key set.
 */
package lorriren.ui.widget.preview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.mode.ViewMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MediaPagerAdapter extends PagerAdapter {
    final Context context;
    private final ViewMode mode;
    private List<Media> items;
    private PhotoCache imageLoader;
    /**
     * Package-visible so the click and view-tap listeners can publish into it; each event is a
     * fresh placeholder object.
     */
    rx.subjects.PublishSubject<Object> clickSubject = rx.subjects.PublishSubject.create();
    /**
     * Fed by CheckboxStateListener after it has applied the swipe to the selection.
     */
    rx.subjects.PublishSubject<SwipeDirection> pressSubject = rx.subjects.PublishSubject.create();
    private SelectionManager selection;
    /**
     * Read only while a page is created, so changing it affects pages instantiated afterwards.
     */
    private boolean choiceVisible = false;
    /**
     * Cleared after the first page binds, so only that page's load is flagged as the first.
     */
    private boolean firstBind = true;

    private SelectMode checkMode;
    private boolean subscribeCheckbox = true;
    private RequestManager requestManager;

    public MediaPagerAdapter(Context context, RequestManager requestManager, ViewMode mode) {
        this.context = context;
        this.mode = mode;
        this.requestManager = requestManager;
        items = new ArrayList<>();
        imageLoader = new PhotoCache(context);
        selection = new SelectionManager();
        // Only ChoiceOnly yields the Choice check mode, the one mode in which createItemView shows
        // checkboxes.
        if (mode == ViewMode.ViewOnly) {
            checkMode = SelectMode.View;
        } else if (mode == ViewMode.ChoiceOnly) {
            checkMode = SelectMode.Choice;
        } else {
            checkMode = SelectMode.View;
        }
    }

    public rx.Observable<SwipeDirection> getPressEvents() {
        return pressSubject;
    }

    public rx.Observable<Integer> getSelectionEvents() {
        return selection.getCountEvents();
    }

    public void setChoiceVisible(boolean choiceVisible) {
        this.choiceVisible = choiceVisible;
    }

    public void setItems(List<Media> items) {
        // Keeps a read-only view over the caller's list, so later changes to that list show
        // through without a notify call.
        this.items = Collections.unmodifiableList(items);
        notifyDataSetChanged();
    }

    public void restoreSelection(Set<MediaKey> selected) {
        // Only keys of the current items are kept, so call this after setItems; a null set clears
        // the selection.
        List<Media> selectedMedias = new ArrayList<>();
        if (selected != null) {
            for (Media item : items) {
                if (selected.contains(item.getKey())) {
                    selectedMedias.add(item);
                }
            }
        }
        selection.replaceAll(selectedMedias);
        notifyDataSetChanged();
    }

    public Set<MediaKey> getSelectedKeys() {
        return selection.getSelectedKeys();
    }

    public int getSelectedCount() {
        return selection.getCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and recreate every page on notifyDataSetChanged, which refreshes
        // checkbox states.
        return POSITION_NONE;
    }

    public Media getItem(int position) {
        // Out-of-range positions yield null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    final void selectItem(ImageView checkbox, Media item) {
        // Selecting also reveals the checkbox, while deselecting leaves its visibility unchanged.
        checkbox.setVisibility(View.VISIBLE);
        checkbox.setSelected(true);
        selection.select(item);
    }

    final void deselectItem(ImageView checkbox, Media item) {
        checkbox.setSelected(false);
        selection.deselect(item);
    }

    public View createItemView(ViewGroup container, int position) {
        final Media item = items.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_media_preview, container, false);
        view.setTag(position); // remember position inside view
        MediaDetailView photoView = (MediaDetailView) view.findViewById(R.id.photo);
        View progressView = view.findViewById(R.id.progress);
        View errorView = view.findViewById(R.id.error_info);
        photoView.bind(imageLoader, context, requestManager, item, progressView, errorView, firstBind);
        firstBind = false;
        photoView.setOnTapPlayListener(new VideoPlayListener(this, item));
        container.addView(view);
        view.setOnClickListener(new ItemClickListener(this));
        photoView.setOnViewTapListener(new ViewTapListener(this));
        // Checkbox wiring happens only in ViewChoice and ChoiceOnly modes; otherwise the checkbox
        // is left as inflated.
        if (isChoiceMode()) {
            ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
            checkbox.setSelected(selection.isSelected(item));
            if (choiceVisible && checkMode == SelectMode.Choice) {
                checkbox.setVisibility(View.VISIBLE);
            } else {
                checkbox.setVisibility(View.GONE);
            }
            if (subscribeCheckbox) {
                PreviewFrameLayout frameLayout = (PreviewFrameLayout) view.findViewById(R.id.photo_frame);
                // Swipes on the page frame select or deselect this page's item through
                // CheckboxStateListener.
                frameLayout.getTapObservable().subscribe(new CheckboxStateListener(this, checkbox, item));
            }
            checkbox.setOnClickListener(new CheckboxClickListener(this, checkbox, item));
        }
        onItemBound(item, view);
        return view;
    }

    protected void onItemBound(Media item, View view) {
    }

    private boolean isChoiceMode() {
        return mode == ViewMode.ViewChoice || mode == ViewMode.ChoiceOnly;
    }

    void toggleSelection(ImageView checkbox, Media item) {
        if (selection.isSelected(item)) {
            selection.deselect(item);
        } else {
            selection.select(item);
        }
        // The checkbox state is read back from the manager, so it matches the stored selection.
        checkbox.setSelected(selection.isSelected(item));
    }
}
