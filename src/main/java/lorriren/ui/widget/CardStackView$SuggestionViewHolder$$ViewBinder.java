/*
 * Finds each view a suggestion card holder needs in the source by id, including the card's root
 * view. It assigns each one to the matching holder field, and unbind clears them again.
 * findRequiredView fails when an id is absent. castView converts to the declared field type, and
 * the View-typed fields are assigned directly.
 */
package lorriren.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class CardStackView$SuggestionViewHolder$$ViewBinder<T extends CardStackView$SuggestionViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.images, "field 'feedMultiImageView'");
    target.feedMultiImageView = finder.castView(view, R.id.images, "field 'feedMultiImageView'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'buttonConfirm'");
    target.buttonConfirm = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'buttonCancel'");
    target.buttonCancel = view;
  }

  /**
   * Clearing all six fields drops the holder's references to its views after unbinding.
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
