/*
 * Shows tags as a grid of cover cells, spanCount columns wide, padded to whole rows with
 * placeholder cells. setTags turns MediaRefs into PathItems, with view type 0 for real tags and 2
 * for placeholders, hands the real refs to the shared MosaicItemDecoration and refreshes the list;
 * creating and binding holders then switch on that view type. Clicks go to ExpansionClickListener
 * for type 6 tags and to ExpansionPathClickListener with the entry for all others.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.ui.select.MediaRef;
import lorriren.ui.widget.mosaic.MosaicItemDecoration;
import lorriren.ui.widget.mosaic.MosaicSize;

import java.util.ArrayList;
import java.util.List;

public class ExpansionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public rx.subjects.PublishSubject<Void> signal = rx.subjects.PublishSubject.create();
  final Context context;
  final int cellSize;
  PhotoCache loader;
  com.bumptech.glide.RequestManager imageLoader;
  private List<PathItem> items;
  private final int spanCount;
  private final MosaicItemDecoration decoration;

  public ExpansionAdapter(Context context, MosaicSize mosaicSize,
      com.bumptech.glide.RequestManager imageLoader) {
    this.context = context;
    this.spanCount = mosaicSize.width;
    this.cellSize = mosaicSize.height;
    this.items = new ArrayList<>();
    this.decoration = new MosaicItemDecoration(0,
        context.getResources().getDimensionPixelSize(R.dimen.mosaic_divider), cellSize, spanCount);
    this.loader = new PhotoCache(context);
    this.imageLoader = imageLoader;
    // Must run after spanCount and decoration are set, since setTags uses both; the empty list
    // leaves items empty.
    this.setTags(new ArrayList<MediaRef>());
  }

  public MosaicItemDecoration getDecoration() {
    return decoration;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // setTags only produces types 0 and 2; any other value from a PathItem ends in an exception.
    switch (viewType) {
      case 2:
        return new TagCoverPlaceholderViewHolder(parent);
      case 0:
        return new ExpansionAdapter$TagViewHolder(this, parent);

      default:
        throw new IllegalStateException("Unknown item view type: " + viewType);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    PathItem entry = items.get(position);

    if (holder instanceof ExpansionAdapter$TagViewHolder) {

      ExpansionAdapter$TagViewHolder tagHolder = (ExpansionAdapter$TagViewHolder) holder;
      tagHolder.bindTag(entry.media, entry.tag);

      if (entry.tag.type == 6) {
        tagHolder.itemView.setOnClickListener(new ExpansionClickListener(ExpansionAdapter.this));
      } else {
        tagHolder.itemView.setOnClickListener(new ExpansionPathClickListener(
            ExpansionAdapter.this, entry));
        // extra bottom padding for the items near the end of the list
        View view = tagHolder.itemView;
        // True for the last two positions: with 8 items, positions 6 and 7 get grid2 bottom
        // padding.
        if (getItemCount() - position < 3) {
          view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
              view.getResources().getDimensionPixelSize(R.dimen.grid2));
        } else {
          // Zero resets padding that a recycled view kept from a row near the end.
          view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
      }
    } else if (holder instanceof TagCoverPlaceholderViewHolder) {
      //do nothing
    }
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).viewType;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void setTags(List<MediaRef> mediaRefs) {
    items.clear();
    // fill the last row with placeholders
    int pageSize = (mediaRefs.size() + spanCount - 1) / spanCount * spanCount;
    for (int i = 0; i < pageSize; i++) {
      if (i < mediaRefs.size()) {
        MediaRef mediaRef = mediaRefs.get(i);
        items.add(new PathItem(0, mediaRef.media, mediaRef.item, mediaRef.item.displayName, 1, 1));
      } else {
        // Placeholders carry null media and tag; they map to TagCoverPlaceholderViewHolder, so
        // onBindViewHolder never passes them to bindTag.
        items.add(new PathItem(2, null, null, null, 1, 1));
      }
    }
    // The decoration lays out only the real refs, not the placeholders.
    decoration.layoutItems(mediaRefs);
    notifyDataSetChanged();
  }
}
