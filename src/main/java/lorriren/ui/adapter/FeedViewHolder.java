/*
 * Base holder for feed rows that share header and image-grid binding; each subclass implements
 * bindItem, and bindCover and bindImages serve as helpers for it. bindCover fills the avatar,
 * time, text and divider, while bindImages rebuilds a square grid of up to nine media cells. Both
 * helpers report taps by pushing ids into a caller-supplied PublishSubject<Long> through the
 * cover, image and more listeners.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhujing.everphotoly.R;

import rx.subjects.PublishSubject;

import lorriren.model.cache.PhotoCache;
import lorriren.model.util.DateFormats;
import lorriren.ui.loader.AvatarLoader;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.MediaView;
import lorriren.ui.widget.SquareGridLayout;
import lorriren.util.TimeFormatter;

import java.util.Map;

abstract class FeedViewHolder extends InflatedViewHolder {
  public FeedViewHolder(ViewGroup group, @LayoutRes int layoutId) {
    super(group, layoutId);
  }

  protected void bindCover(FeedItem item, int position, ImageView avatarView, TextView contentView, TextView timeView, View dividerView, AvatarLoader avatarLoader, FeedTextFormatter formatter, PublishSubject<Long> callback) {
    Context context = this.itemView.getContext();
    // The divider is VISIBLE (0) on every row except position 0, where it is GONE (8).
    int visibility = 0;
    if(position == 0) {
      visibility = 8;
    }

    dividerView.setVisibility(visibility);
    // The activity's createdAt string is parsed to a time and then formatted with the item view's
    // context.
    timeView.setText(TimeFormatter.formatSmart(context, DateFormats.parseTime(item.activity.createdAt)));
    avatarLoader.loadUserAvatar(item.media, avatarView, 3);
    // A new listener is set on every bind, so a recycled holder reports the item bound to it now.
    avatarView.setOnClickListener(new FeedCoverClickListener(this, callback, item));
    contentView.setText(formatter.formatActivity(item.activity));
  }

  protected void bindImages(FeedItem item, SquareGridLayout grid, com.bumptech.glide.RequestManager loader, long ownerId, Map<Long, String> map, PublishSubject<Long> callback) {
    // When mediaIds is null the grid is left as it is, including any cells from an earlier bind.
    if(item.mediaIds != null) {
      // Clears old cells first; the holder is reused, and without this, cells would pile up across
      // binds.
      grid.removeAllViews();
      Context context = this.itemView.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      // One PhotoCache is shared by all cells created in this bind.
      PhotoCache photoCache = new PhotoCache(context);
      int count = item.mediaIds.size();
      boolean hasMore = false;
      if(count >= 9) {
        hasMore = true;
      }

      // Example: 12 ids give 9 cells, with the ninth showing mediaCount; exactly 9 ids also put
      // the count overlay on the ninth cell; 5 ids give 5 plain cells.
      int cellCount = Math.min(count, 9);

      // With nine or more media the last cell shows the total count over the image
      for(int index = 0; index < cellCount; ++index) {
        if(index == cellCount - 1 && hasMore) {
          long mediaId = item.mediaIds.get(index).longValue();
          View cell = inflater.inflate(R.layout.item_feed_cell_more_image, grid, false);
          grid.addView(cell);
          MediaView mediaView = (MediaView)cell.findViewById(R.id.image);
          TextView moreView = (TextView)cell.findViewById(R.id.more_count);
          // The string looked up in map by media id is passed on, and it is null when the map has
          // no entry for that id.
          mediaView.displayTimeRange(photoCache, loader, ownerId, mediaId, map.get(Long.valueOf(mediaId)), 400);
          // The overlay shows item.mediaCount rather than the list size.
          moreView.setText(String.valueOf(item.mediaCount));
          cell.setOnClickListener(new FeedMoreClickListener(this, callback, mediaId));
        } else {
          MediaView mediaView = (MediaView)inflater.inflate(R.layout.item_feed_cell_image, grid, false);
          grid.addView(mediaView);
          long mediaId = item.mediaIds.get(index).longValue();
          mediaView.displayTimeRange(photoCache, loader, ownerId, mediaId, map.get(Long.valueOf(mediaId)), 400);
          mediaView.setOnClickListener(new FeedImageClickListener(this, callback, mediaId));
        }
      }
    }

  }

  /**
   * Implemented for each row type to fill the holder from item; the position is what lets
   * bindCover hide the divider on the first row.
   */
  abstract void bindItem(FeedItem item, int position);
}
