/*
 * Turns a flat media list into one grid cell per item and binds each cell's thumbnail, selection
 * checkbox, sync indicator and click handlers. setMediaList rebuilds the backing lists and rebinds
 * everything; onBindViewHolder looks up the grid item by position and bindMedia configures the
 * recycled holder. The view mode given at construction fixes both the starting selection state and
 * which listeners cells get, while the shared MediaSelection decides which cells show as checked
 * and is changed through toggleSelection or setSelectedMedia.
 */
package lorriren.ui.widget.mosaic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.CloudMedia;
import lorriren.model.data.LocalMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;
import lorriren.ui.mode.ViewMode;
import lorriren.ui.widget.MediaView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MosaicGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int thumbSize;
    private final int columnCount;
    protected final List<GridItem> items = new ArrayList<>();
    /**
     * Sync status keyed by local media id; ids without an entry bind as status 0.
     */
    private final Map<Long, Integer> mediaIndicators = new HashMap<>();
    /**
     * Sync status keyed by cloud media id; ids without an entry bind as status 2.
     */
    private final Map<Long, Integer> groupIndicators = new HashMap<>();
    private final MosaicItemDecoration2 thumbCache;
    private final Context context;
    private final PhotoCache mediaCache;
    private final List<Media> mediaList = new ArrayList<>();
    private final ViewMode selectionMode;
    private final com.bumptech.glide.RequestManager imageLoader;
    final MediaSelection selection;
    /**
     * Checkboxes appear only in Choice state, and only when the view mode is also choosable.
     */
    SelectMode selectionState;
    private boolean showIndicators = true;
    rx.subjects.PublishSubject<Media> selectedSubject = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Media> changedSubject = rx.subjects.PublishSubject.create();
    rx.subjects.PublishSubject<Set<MediaKey>> selectedTagsSubject = rx.subjects.PublishSubject.create();

    public MosaicGridAdapter(Context context, MosaicSize gridInfo,
                             com.bumptech.glide.RequestManager imageLoader, ViewMode viewMode) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.selectionMode = viewMode;
        // The MosaicSize height is used as the thumbnail pixel size and its width as the column
        // count.
        this.thumbSize = gridInfo.height;
        this.columnCount = gridInfo.width;
        thumbCache = new MosaicItemDecoration2(context, 0, thumbSize, columnCount);
        mediaCache = new PhotoCache(this.context);
        selection = new MediaSelection();
        selection.setItems(new ArrayList<Media>());
        // ChoiceOnly and PickChoice start in Choice state; ViewOnly and every other mode start in
        // View state.
        if (viewMode == ViewMode.ViewOnly) {
            selectionState = SelectMode.View;
        } else if (viewMode == ViewMode.ChoiceOnly || viewMode == ViewMode.PickChoice) {
            selectionState = SelectMode.Choice;
        } else {
            selectionState = SelectMode.View;
        }
    }

    public rx.Observable<Integer> getSelectedCountStream() {
        return selection.getCountObservable();
    }

    /**
     * Replaces the selected set and rebinds all rows so every visible checkbox reflects it.
     */
    public void setSelectedMedia(Collection<? extends Media> selectedMedia) {
        selection.setItems(selectedMedia);
        notifyDataSetChanged();
    }

    public Set<MediaKey> getSelectedItems() {
        return selection.getSelectedKeys();
    }

    public int getSelectedCount() {
        return selection.getCount();
    }

    /**
     * Each media item becomes one 1x1 grid item of view type 0, in list order with duplicates
     * kept; an empty list leaves the grid empty.
     */
    public void setMediaList(final List<? extends Media> mediaList) {
        this.mediaList.clear();
        items.clear();
        // The selection receives the adapter's own list instance while it is still empty, and the
        // refill below goes into that same instance.
        selection.setItems(this.mediaList);
        this.mediaList.addAll(mediaList);
        for (Media media : this.mediaList) {
            items.add(new GridItem(0, media, 1, 1));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MosaicGridAdapter$MediaViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast unconditionally, which matches onCreateViewHolder always creating
        // media holders regardless of view type.
        GridItem item = items.get(position);
        bindMedia((MosaicGridAdapter$MediaViewHolder) holder, item.media);
    }

    /**
     * Holders are recycled, so every bind sets the media, image, checkbox, indicator and listeners
     * afresh instead of relying on an earlier bind.
     */
    private void bindMedia(MosaicGridAdapter$MediaViewHolder holder, Media item) {
        MediaView thumb = holder.image;
        TextView title = holder.debug;
        ImageView checkbox = holder.checkbox;

        holder.media = item;
        thumb.display(mediaCache, imageLoader, item, thumbSize);

        if (selectionMode.getChoosable() && selectionState == SelectMode.Choice) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setSelected(selection.isSelected(item));
        } else {
            checkbox.setVisibility(View.GONE);
        }

        if (showIndicators) {
            holder.indicator.setVisibility(View.VISIBLE);
            if (item instanceof LocalMedia) {
                holder.indicator.setOnClickListener(null);
                int status = 0;
                if (mediaIndicators.containsKey(((LocalMedia)item).localId)) {
                    status = mediaIndicators.get(((LocalMedia)item).localId);
                }
                holder.indicator.setSyncState(status, 0);
            } else if (item instanceof CloudMedia) {
                int status = 2;
                if (groupIndicators.containsKey(((CloudMedia) item).id)) {
                    status = groupIndicators.get(((CloudMedia) item).id);
                }
                holder.indicator.setSyncState(status, 0);
            }
        } else {
            holder.indicator.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so a recycled holder acts on its new item; ViewOnly
        // and PickChoice attach no long-click listener.
        switch (selectionMode) {
            case ViewOnly:
                holder.itemView.setOnClickListener(new GridMediaClickListener(this, item));
                break;
            case ChoiceOnly:
                holder.itemView.setOnClickListener(new GridThumbClickListener(this, checkbox, item));
                holder.itemView.setOnLongClickListener(new GridMediaLongClickListener(this, item));
                break;
            case ViewChoice:
                holder.itemView.setOnClickListener(new GridChoiceClickListener(this, item, checkbox));
                holder.itemView.setOnLongClickListener(new GridChoiceLongClickListener(this, item));
                break;
            case PickChoice:
                holder.itemView.setOnClickListener(new GridPickClickListener(this, item));
                break;
        }
    }

    /**
     * Flips the item's membership and rebinds all rows, not just one, so every checkbox stays in
     * step with the selection.
     */
    void toggleSelection(View view, Media item) {
        selection.toggle(item);
        notifyDataSetChanged();
    }
}
