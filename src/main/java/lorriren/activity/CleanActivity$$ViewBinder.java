/*
 * Binds CleanActivity's seven view fields to their layout ids. Each id is looked up with
 * findRequiredView. Typed fields go through castView, and the two plain View fields are assigned
 * directly. unbind clears the same seven fields.
 */
package lorriren.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;

public class CleanActivity$$ViewBinder<T extends lorriren.activity.CleanActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field so a missing view can be reported against it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.clean_size, "field 'cleanSizeTextView'");
    target.cleanSizeTextView = finder.castView(view, R.id.clean_size, "field 'cleanSizeTextView'");
    view = finder.findRequiredView(source, R.id.release_size, "field 'releaseSizeTextView'");
    target.releaseSizeTextView = finder.castView(view, R.id.release_size, "field 'releaseSizeTextView'");
    view = finder.findRequiredView(source, R.id.clean_button, "field 'cleanButton'");
    target.cleanButton = finder.castView(view, R.id.clean_button, "field 'cleanButton'");
    view = finder.findRequiredView(source, R.id.clean_pre, "field 'cleanPre'");
    // cleanPre and cleanPost are declared as View, so no cast is needed.
    target.cleanPre = view;
    view = finder.findRequiredView(source, R.id.clean_post, "field 'cleanPost'");
    target.cleanPost = view;
    view = finder.findRequiredView(source, R.id.keep_check, "field 'keepCheck'");
    target.keepCheck = finder.castView(view, R.id.keep_check, "field 'keepCheck'");
  }

  /**
   * Every field set in bind is nulled here, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.cleanSizeTextView = null;
    target.releaseSizeTextView = null;
    target.cleanButton = null;
    target.cleanPre = null;
    target.cleanPost = null;
    target.keepCheck = null;
  }
}
