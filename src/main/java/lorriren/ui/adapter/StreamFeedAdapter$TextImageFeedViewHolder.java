/*
 * Feed row holder for posts with text and pictures: it binds the text holder's cover views plus a
 * square image grid, and each bind fills the cover via bindCover and the grid via bindImages, with
 * loaders, ids, names and subjects taken from the adapter.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.SquareGridLayout;

import solid.e.ViewUtils;

class StreamFeedAdapter$TextImageFeedViewHolder extends FeedViewHolder {
  @Bind(R.id.avatar) ImageView avatarView;
  @Bind(R.id.content) TextView contentView;
  @Bind(R.id.time) TextView timeView;
  @Bind(R.id.divider) View dividerView;
  @Bind(R.id.image_list) SquareGridLayout gridLayout;
  final StreamFeedAdapter adapter;

  public StreamFeedAdapter$TextImageFeedViewHolder(StreamFeedAdapter adapter, ViewGroup parent) {
    super(parent, R.layout.item_feed_text_image);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
    // Grid setup runs once per holder, after binding has set gridLayout: three columns, with a 4dp
    // gap converted to pixels.
    gridLayout.setColumnCount(3);
    gridLayout.setSpacing(ViewUtils.dpToPx(itemView.getContext(), 4.0F));
  }

  @Override public void bindItem(FeedItem content, int position) {
    bindCover(content, position, avatarView, contentView, timeView, dividerView, adapter.avatarLoader,
        adapter.contentFormatter, adapter.commentSubject);
    bindImages(content, gridLayout, adapter.imageLoader, adapter.currentUserId, adapter.nameById,
        adapter.clickSubject);
  }
}
