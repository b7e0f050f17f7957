/*
 * Binds the cover holder to its layout. bind finds the front and behind views by id, casts them
 * and assigns them to the target. unbind nulls both fields.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class StoryAdapter$CoverViewHolder$$ViewBinder<T extends StoryAdapter$CoverViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The front view is bound first, then the behind view. Both are required ids in
    // item_story_cover.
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
