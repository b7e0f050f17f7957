/*
 * Connects the single-image suggestion holder's fields to layout views using ButterKnife. Every id
 * is required, so binding fails with the quoted field description if one is absent, and image is
 * cast to the holder's RoundedImageView type.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class SuggestionAdapter$SuggestionSingleViewHolder$$ViewBinder<T extends SuggestionAdapter$SuggestionSingleViewHolder>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = view;
  }

  @Override
  public void unbind(T target) {
    // Clears each bound field so the holder drops its view references until the next bind.
    target.cardView = null;
    target.textTitle = null;
    target.description = null;
    target.image = null;
    target.cancel = null;
  }
}
