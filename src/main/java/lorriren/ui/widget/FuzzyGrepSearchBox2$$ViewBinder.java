/*
 * Binds the folder search box's views: bind looks up the input and clear-button views by id in the
 * source, casts them into the target's fields and fails with the quoted field name if one is
 * missing; unbind clears both fields.
 */
package lorriren.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class FuzzyGrepSearchBox2$$ViewBinder<T extends FuzzyGrepSearchBox2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input, "field 'input'");
    target.input = finder.castView(view, R.id.search_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.clear_text, "field 'clearText'");
    target.clearText = finder.castView(view, R.id.clear_text, "field 'clearText'");
  }

  @Override public void unbind(T target) {
    target.input = null;
    target.clearText = null;
  }
}
