/*
 * Binds the progress and content views of an AbsActionSceneView by id. bind fails when an id is
 * missing, and unbind clears both fields. Subclass binders call this class's bind and unbind
 * first.
 */
package lorriren.ui.stage.auth.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class AbsActionSceneView$$ViewBinder<T extends AbsActionSceneView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that is raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = view;
  }

  @Override public void unbind(T target) {
    target.progress = null;
    target.contentView = null;
  }
}
