/*
 * Binds RecommendScreen's list field to the list view and attaches a RecommendSearchClickListener
 * to the search view; unbind clears only the list field and leaves that listener on the search
 * view.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class RecommendScreen$$ViewBinder<T extends RecommendScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    view.setOnClickListener(
      new RecommendSearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
