/*
 * Feed row holder for the plain text layout: it binds avatar, content, time and divider views, and
 * on each bind hands them with the adapter's avatar loader, formatter and comment subject to the
 * shared bindCover.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

class StreamFeedAdapter$TextFeedViewHolder extends FeedViewHolder {
  @Bind(R.id.avatar) ImageView avatarView;
  @Bind(R.id.content) TextView contentView;
  @Bind(R.id.time) TextView timeView;
  @Bind(R.id.divider) View dividerView;
  final StreamFeedAdapter adapter;

  public StreamFeedAdapter$TextFeedViewHolder(StreamFeedAdapter adapter, ViewGroup parent) {
    super(parent, R.layout.item_feed_text);
    this.adapter = adapter;
    // Binding has to follow the super call, which supplies itemView.
    ButterKnife.bind(this, itemView);
  }

  @Override public void bindItem(FeedItem content, int position) {
    bindCover(content, position, avatarView, contentView, timeView, dividerView, adapter.avatarLoader,
        adapter.contentFormatter, adapter.commentSubject);
  }
}
