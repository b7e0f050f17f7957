/*
 * Wires the two views of a DirAdapter$SyncViewHolder from its layout: bind looks up each id and
 * casts it to the field's type, and unbind clears both fields so the holder no longer references
 * them.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class DirAdapter$SyncViewHolder$$ViewBinder<T extends DirAdapter$SyncViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switcher, "field 'switcher'");
    target.switcher = finder.castView(view, R.id.switcher, "field 'switcher'");
    view = finder.findRequiredView(source, R.id.state_show, "field 'stateShow'");
    target.stateShow = finder.castView(view, R.id.state_show, "field 'stateShow'");
  }

  @Override public void unbind(T target) {
    target.switcher = null;
    target.stateShow = null;
  }
}
