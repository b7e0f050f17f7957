/*
 * Binds the single section TextView of the duplicate-cleanup header holder by its resource id and
 * nulls it on unbind, so the header keeps no reference to its view once unbound.
 */
package lorriren.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class CleanDuplicateAdapter$DuplicateHeaderViewHolder$$ViewBinder<T extends CleanDuplicateAdapter$DuplicateHeaderViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.section, "field 'section'");
        target.section = finder.<TextView>castView(view, R.id.section, "field 'section'");
    }

  @Override
  public void unbind(T target) {
    target.section = null;
  }
}
