/*
 * Renders one stream row of the profile list: title, info line, new flag, pin flag, a thumbnail
 * strip and a date range. The constructor inflates item_stream_entry and binds the annotated
 * fields, and bindItem runs on every reuse of the holder. It sets the visibility of the info line,
 * the flags and the date each time, so a recycled holder does not keep the state of its earlier
 * row.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.MediaStore2;
import lorriren.model.cache.PhotoCache;
import lorriren.model.data.User;
import lorriren.ui.loader.FeedTextFormatter;
import lorriren.ui.select.StreamHolder;
import lorriren.ui.widget.FeedMultiImageView;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.ItemGroup;
import lorriren.util.TimeFormatter;

import com.bumptech.glide.RequestManager;

import rx.subjects.PublishSubject;

class ProfileAdapter$StreamViewHolder extends InflatedViewHolder {
  @Bind(R.id.title)
  TextView title;
  @Bind(R.id.update)
  TextView info;
  @Bind(R.id.debug_info)
  TextView debugInfo;
  @Bind(R.id.new_flag)
  View newFlag;
  @Bind(R.id.pin_flag)
  View pinFlag;
  @Bind(R.id.images)
  FeedMultiImageView imageListView;
  @Bind(R.id.tv_date)
  TextView tvDate;

  public ProfileAdapter$StreamViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_stream_entry);

    ButterKnife.bind(this, itemView);
  }

  /**
   * Resolves a user id to a display name through dao.getMedia. An unknown id gives an empty
   * string, so the formatted info line can still be built.
   */
  private String getUserName(long id, MediaStore2 dao) {
    User user = dao.getMedia(id);
    if (user != null) {
      return user.getDisplayName();
    } else {
      return "";
    }
  }

  void bindItem(Context context, PhotoCache thumbnailLoader, MediaStore2 userDao, StreamHolder item, RequestManager imageManager, FeedTextFormatter formatter, PublishSubject<Long> streamClicks) {
    title.setText(item.stream.name);

    info.setVisibility(View.VISIBLE);
    // Without a feed, the info line shows only the recent time and the new flag is hidden. With a
    // feed, stream_latest_updates is filled with the user name, the formatted feed content and the
    // same time, then parsed as HTML. The new flag shows when hasMore or updated is set.
    if (item.feed == null) {
      info.setText(TimeFormatter.formatRecent(context, item.stream.dateOrdered));
      newFlag.setVisibility(View.GONE);
    } else {
      info.setText(Html.fromHtml(context.getString(R.string.stream_latest_updates,
          getUserName(item.feed.userId, userDao),
          formatter.formatFeedContent(item.feed),
          TimeFormatter.formatRecent(context, item.stream.dateOrdered))));
      newFlag.setVisibility(item.hasMore || item.updated ? View.VISIBLE : View.GONE);
    }

    pinFlag.setVisibility(item.stream.pin ? View.VISIBLE : View.GONE);
    pinFlag.setVisibility(View.GONE);

    // When medias is null the image widget clears what a previous bind put there.
    this.imageListView.bindImages(thumbnailLoader, imageManager, new ItemGroup(item.medias, item.stream.mediaCount));
    // When both times are zero the date line is hidden; otherwise formatRange gets both values.
    if (item.stream.createTime == 0 && item.stream.updateTime == 0) {
      tvDate.setVisibility(View.GONE);
    } else {
      tvDate.setVisibility(View.VISIBLE);
      tvDate.setText(TimeFormatter.formatRange(item.stream.createTime, item.stream.updateTime));
    }
  }
}
