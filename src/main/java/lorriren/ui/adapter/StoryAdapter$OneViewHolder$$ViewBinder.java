/*
 * Binds the single-media holder. It casts the view with id story_one into the target's one field,
 * and unbind clears that field again.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StoryAdapter$OneViewHolder$$ViewBinder<T extends StoryAdapter$OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.story_one, "field 'one'");
    target.one = finder.castView(view, R.id.story_one, "field 'one'");
  }

  @Override public void unbind(T target) {
    target.one = null;
  }
}
