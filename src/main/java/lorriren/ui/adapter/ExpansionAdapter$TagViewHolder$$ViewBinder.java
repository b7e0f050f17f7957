/*
 * Binds the image and description views of an ExpansionAdapter$TagViewHolder by id, casting each
 * to its field type; unbind clears both so the holder drops them.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class ExpansionAdapter$TagViewHolder$$ViewBinder<T extends ExpansionAdapter$TagViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // A missing id makes binding fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description, "field 'descriptionTextView'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.descriptionTextView = null;
  }
}
