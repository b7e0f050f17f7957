/*
 * Binds and releases the toolbar view of FeedbackActivity. bind finds the view by id in the given
 * source and casts it into the target's field, failing with an error that names the field if the
 * view is missing. unbind clears the field again.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class FeedbackActivity$$ViewBinder<T extends lorriren.activity.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
