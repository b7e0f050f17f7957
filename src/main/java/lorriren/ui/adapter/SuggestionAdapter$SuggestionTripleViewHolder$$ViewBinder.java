/*
 * Connects the three-image suggestion holder's fields to layout views using ButterKnife. bind
 * assigns each required view, casting it to the field's type, and unbind clears the same fields.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class SuggestionAdapter$SuggestionTripleViewHolder$$ViewBinder<T extends SuggestionAdapter$SuggestionTripleViewHolder>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with the quoted description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = view;
    view = finder.findRequiredView(source, R.id.title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    // image1 and image3 are cast to RoundedImageView, while image2 stays a plain ImageView,
    // matching the holder's fields.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so bind must run before the holder is used again.
    target.cardView = null;
    target.textTitle = null;
    target.description = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.count = null;
    target.cancel = null;
  }
}
