/*
 * Renders one suggestion card: a title, a time or description line, a thumbnail strip, and
 * confirm, cancel and whole-card click targets. The constructor inflates item_suggestion_multi and
 * binds the fields. bind runs on every reuse and replaces all three listeners, each built with the
 * holder, the shared subject and the current suggestion.
 */
package lorriren.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.model.cache.PhotoCache;
import lorriren.model.data.MediaList;
import lorriren.ui.widget.FeedMultiImageView;
import lorriren.ui.widget.HotspotInfo;
import lorriren.ui.widget.InflatedViewHolder;
import lorriren.ui.widget.ItemGroup;
import lorriren.util.TimeFormatter;

import com.bumptech.glide.RequestManager;

import rx.subjects.PublishSubject;

class RecommendAdapter$SuggestionViewHolder extends InflatedViewHolder {
  @Bind(R.id.btn_confirm)
  View buttonConfirm;

  @Bind(R.id.btn_cancel)
  View buttonCancel;

  @Bind(R.id.card)
  View cardView;

  @Bind(R.id.text_title)
  TextView textTitle;

  @Bind(R.id.images)
  FeedMultiImageView feedMultiImageView;

  @Bind(R.id.text_time)
  TextView textTime;

  private Context context;

  public RecommendAdapter$SuggestionViewHolder(Context context, ViewGroup parent) {
    super(parent, R.layout.item_suggestion_multi);

    ButterKnife.bind(this, itemView);
    this.context = context;
  }

  public void bind(MediaList suggestion, PublishSubject<HotspotInfo> suggestionClicks, PhotoCache thumbnailLoader, RequestManager imageManager) {
    textTitle.setText(suggestion.title);
    // An empty or null description falls back to suggestion_time_label, filled with the
    // smart-formatted cursor and pageSize. A non-empty description is shown as it is.
    if (TextUtils.isEmpty(suggestion.description)) {
      textTime.setText(context.getString(R.string.suggestion_time_label,
          TimeFormatter.formatSmart(context, suggestion.cursor),
          suggestion.pageSize));
    } else {
      textTime.setText(suggestion.description);
    }

    // Null items clears the images, so images from a previous bind are not shown.
    feedMultiImageView.bindImages(thumbnailLoader, imageManager, new ItemGroup(suggestion.items, suggestion.pageSize));

    buttonConfirm.setOnClickListener(new RecommendAcceptClickListener(this, suggestionClicks, suggestion));
    buttonCancel.setOnClickListener(new RecommendIgnoreClickListener(this, suggestionClicks, suggestion));
    itemView.setOnClickListener(new RecommendMoreClickListener(this, suggestionClicks, suggestion));
  }

  /**
   * Returns the card's bounds in screen coordinates. For a card at (40, 200) sized 300 by 150, the
   * rect is left 40, top 200, right 340, bottom 350. It reads live layout values, so the result is
   * meaningful only after layout.
   */
  final Rect getCardRect() {
    int p[] = new int[2];
    cardView.getLocationOnScreen(p);
    return new Rect(p[0], p[1], p[0] + cardView.getWidth(), p[1] + cardView.getHeight());
  }
}
