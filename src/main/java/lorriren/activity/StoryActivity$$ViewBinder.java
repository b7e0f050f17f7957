/*
 * Wires the four view fields of a StoryActivity to views from its layout, then clears them again.
 * bind finds each id as a required view and casts it to the field's type. unbind nulls the same
 * four fields so the activity stops holding those views.
 */
package lorriren.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zhujing.everphotoly.R;

public class StoryActivity$$ViewBinder<T extends StoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each lookup names the target field, and ButterKnife's Finder uses it
    // in the error it throws when a required view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.position, "field 'mPositionText'");
    target.mPositionText = finder.castView(view, R.id.position, "field 'mPositionText'");
    view = finder.findRequiredView(source, R.id.count, "field 'mCountText'");
    target.mCountText = finder.castView(view, R.id.count, "field 'mCountText'");
    view = finder.findRequiredView(source, R.id.state, "field 'mStateText'");
    target.mStateText = finder.castView(view, R.id.state, "field 'mStateText'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPositionText = null;
    target.mCountText = null;
    target.mStateText = null;
  }
}
