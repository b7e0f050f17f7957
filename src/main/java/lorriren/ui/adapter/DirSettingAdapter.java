/*
 * Lists media folders for a settings screen, one row per DirSettingItem, each with a name, count,
 * optional info line, icon, sync switch and up to four preview images. Rows are created by
 * onCreateViewHolder and filled by bindDirItemViewHolder. The switch and row clicks go to
 * DirSettingSwitchListener and DirSettingClickListener with that row's item. getSelectedDirs later
 * reads the items' checked flags back out into their folders.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import lorriren.app.PathInfoKit;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.Media;
import lorriren.model.data.MediaFolder;
import lorriren.ui.widget.MediaView;

import java.util.ArrayList;
import java.util.List;

public class DirSettingAdapter extends RecyclerView.Adapter {

  private final LayoutInflater inflater;
  private Context context;
  private List<DirSettingItem> items;
  private final PhotoCache loader;
  private final com.bumptech.glide.RequestManager imageLoader;
  private PathInfoKit mediaManager;
  private boolean markNew;
  /**
   * getSelectionRelay hands this out typed as a plain Observable for callers to subscribe to.
   */
  rx.subjects.PublishSubject<MediaFolder> selectionRelay = rx.subjects.PublishSubject.create();

  public DirSettingAdapter(Context context, boolean markNew,PathInfoKit mediaManager,
      PhotoCache loader, com.bumptech.glide.RequestManager imageLoader, List<DirSettingItem> items) {
    this.context = context;
    this.mediaManager = mediaManager;
    this.items = items;
    this.markNew = markNew;
    this.loader = loader;
    this.imageLoader = imageLoader;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  // writes each item's switch state into its folder: 1 checked, 2 unchecked
  public List<MediaFolder> getSelectedDirs() {
    List<MediaFolder> newDirs = new ArrayList<>(items.size());
    for (DirSettingItem i : items) {
      i.dir.count = i.checked ? 1 : 2;
      newDirs.add(i.dir);
    }
    // The list holds the same folder objects the items hold, in item order, so the count written
    // above is visible through the items too.
    return newDirs;
  }

  public rx.Observable<MediaFolder> getSelectionRelay() {
    return selectionRelay;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createDirItemViewHolder(parent, viewType);
  }

  public DirSettingAdapter$DirItemViewHolder createDirItemViewHolder(ViewGroup parent, int viewType) {
    return new DirSettingAdapter$DirItemViewHolder(parent);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindDirItemViewHolder(((DirSettingAdapter$DirItemViewHolder) holder), position);
  }

  public void bindDirItemViewHolder(DirSettingAdapter$DirItemViewHolder holder, int position) {

    DirSettingItem item = items.get(position);

    holder.nameView.setText(item.path);
    holder.countView.setText(context.getString(R.string.media_count_in_dir, item.dir.index));
    holder.infoView.setText(item.dir.key);

    // The info line is shown only for items that are not enabled; the GONE branch hides it again
    // on a recycled row.
    if (!item.enabled) {
      holder.infoView.setVisibility(View.VISIBLE);
    } else {
      holder.infoView.setVisibility(View.GONE);
    }

    String mappingPath = mediaManager.getPathMapping(item.dir.key);
    // An empty or null mapping falls back to the static icon, and a mapping that fails to load
    // shows the same icon through error().
    if (!TextUtils.isEmpty(mappingPath)) {
      com.squareup.picasso.Picasso.with(context).load(mappingPath).error(R.drawable.icon_picture).into(holder.iconView);
    } else {
      holder.iconView.setImageResource(R.drawable.icon_picture);
    }

    // The old listener is cleared first: a recycled holder still carries the listener of its
    // previous item, and setChecked would fire it with the wrong item.
    holder.switcher.setOnCheckedChangeListener(null);
    holder.switcher.setChecked(item.checked);
    holder.switcher
        .setOnCheckedChangeListener(new DirSettingSwitchListener(this, item));
    holder.itemView.setOnClickListener(new DirSettingClickListener(this, item));

    // at most four previews; the last one shows the total count when there are more
    List<Media> mediaList = item.photos;
    int mediaCount = mediaList.size();
    boolean isMoreCountClickable = mediaCount > 4;
    int mosaicItemCount = Math.min(mediaCount, 4);
    // Recycled rows still hold the previous item's cells, so the grid is emptied before it is
    // refilled.
    holder.imageGrid.removeAllViews();
    for (int j = 0; j < mosaicItemCount; j++) {
      // Worked example: 7 photos give mosaicItemCount 4, so cells 0 to 2 are plain and cell 3 uses
      // the more layout showing 7; with 4 photos all four are plain, and with 0 the grid stays
      // empty.
      if (j == mosaicItemCount - 1 && isMoreCountClickable) {
        View view = inflater.inflate(R.layout.item_feed_cell_more_image, holder.imageGrid, false);
        holder.imageGrid.addView(view);
        MediaView mv = (MediaView) view.findViewById(R.id.image);
        TextView moreCntView = (TextView) view.findViewById(R.id.more_count);
        mv.display(loader, imageLoader, mediaList.get(j), 300);
        moreCntView.setText(String.valueOf(mediaList.size()));
      } else {
        MediaView mv =
            (MediaView) inflater.inflate(R.layout.item_feed_cell_image, holder.imageGrid, false);
        holder.imageGrid.addView(mv);
        mv.display(loader, imageLoader, mediaList.get(j), 300);
      }
    }
    // Count 0 is neither value getSelectedDirs writes, so only folders not yet passed through it
    // are highlighted, and only when markNew is set.
    if (markNew && item.dir.count == 0) {
      holder.itemView.setBackgroundResource(R.drawable.item_new_dir);
    } else {
      // Resource 0 removes a highlight that a recycled row may carry from an earlier new folder.
      holder.itemView.setBackgroundResource(0);
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }
}
