/*
 * Finds the left_icon and text views in source, casts them to ImageView and TextView, and stores
 * them in leftIcon and text. unbind sets both back to null.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder$$ViewBinder<T extends SearchQuerySuggestionAdapter$SearchQuerySuggestionItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error thrown for a missing id or a view of another type.
    view = finder.castView((View) finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'"), R.id.left_icon, "field 'leftIcon'");
    target.leftIcon = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    target.text = (TextView) view;
  }

  @Override public void unbind(T target) {
    target.leftIcon = null;
    target.text = null;
  }
}
