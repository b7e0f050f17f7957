/*
 * Fills the eight view fields of a LibAdapter.SettingStateViewHolder from its item view and clears
 * them again. bind looks up each id with findRequiredView, which reports the named field when the
 * id is missing, then casts the view to the field's declared type. unbind sets every one of those
 * fields back to null so the holder stops referring to its views.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class LibAdapter$SettingStateViewHolder$$ViewBinder<T extends LibAdapter.SettingStateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
    view = finder.findRequiredView(source, R.id.function_layout, "field 'functionLayout'");
    target.functionLayout = finder.castView(view, R.id.function_layout, "field 'functionLayout'");
    view = finder.findRequiredView(source, R.id.state_left_icon, "field 'stateLeftIcon'");
    target.stateLeftIcon = finder.castView(view, R.id.state_left_icon, "field 'stateLeftIcon'");
    view = finder.findRequiredView(source, R.id.state_content, "field 'stateContent'");
    target.stateContent = finder.castView(view, R.id.state_content, "field 'stateContent'");
    // stateProgressBar is declared as a plain View, so the found view is assigned without a
    // castView step.
    view = finder.findRequiredView(source, R.id.state_progress_bar, "field 'stateProgressBar'");
    target.stateProgressBar = view;
    view = finder.findRequiredView(source, R.id.function_left_icon, "field 'functionLeftIcon'");
    target.functionLeftIcon = finder.castView(view, R.id.function_left_icon, "field 'functionLeftIcon'");
    view = finder.findRequiredView(source, R.id.function_content, "field 'functionContent'");
    target.functionContent = finder.castView(view, R.id.function_content, "field 'functionContent'");
    view = finder.findRequiredView(source, R.id.function_arrow, "field 'functionArrow'");
    target.functionArrow = finder.castView(view, R.id.function_arrow, "field 'functionArrow'");
  }

  /**
   * Must clear exactly the fields that bind filled; a field added to bind but not here keeps its
   * view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.stateLayout = null;
    target.functionLayout = null;
    target.stateLeftIcon = null;
    target.stateContent = null;
    target.stateProgressBar = null;
    target.functionLeftIcon = null;
    target.functionContent = null;
    target.functionArrow = null;
  }
}
