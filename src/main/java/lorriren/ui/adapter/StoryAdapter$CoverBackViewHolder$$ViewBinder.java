/*
 * Binds a cover-back holder to its layout. bind looks up the front and behind views by id in the
 * source, casts them and stores them in the target's fields. unbind sets both fields back to null.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StoryAdapter$CoverBackViewHolder$$ViewBinder<T extends StoryAdapter$CoverBackViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is the ButterKnife lookup for required views, so the layout must contain
    // both ids. The description string names the field for error messages.
    view = finder.findRequiredView(source, R.id.front, "field 'front'");
    target.front = finder.castView(view, R.id.front, "field 'front'");
    view = finder.findRequiredView(source, R.id.behind, "field 'behind'");
    target.behind = finder.castView(view, R.id.behind, "field 'behind'");
  }

  @Override public void unbind(T target) {
    target.front = null;
    target.behind = null;
  }
}
