/*
 * Assigns the six @Bind fields of RecommendAdapter$SuggestionViewHolder from views found by id in
 * source, and nulls them again in unbind. Each lookup is required, so a layout without one of
 * these ids fails during binding.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.FeedMultiImageView;

public class RecommendAdapter$SuggestionViewHolder$$ViewBinder<T extends RecommendAdapter$SuggestionViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // cardView and both buttons are kept as plain View and skip the castView check. getCardRect
    // later reads cardView's position and size.
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.text_time, "field 'textTime'"), R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.images, "field 'feedMultiImageView'"), R.id.images, "field 'feedMultiImageView'");
    target.feedMultiImageView = (FeedMultiImageView) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'buttonConfirm'");
    target.buttonConfirm = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'buttonCancel'");
    target.buttonCancel = view;
  }

  /**
   * Once unbound, the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.textTitle = null;
    target.textTime = null;
    target.feedMultiImageView = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
  }
}
