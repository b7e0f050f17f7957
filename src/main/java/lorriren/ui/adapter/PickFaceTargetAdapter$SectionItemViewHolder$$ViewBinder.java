/*
 * Connects a section row holder to its single text view: bind finds the section view by id inside
 * source and casts it to the field's type, and unbind sets it back to null.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class PickFaceTargetAdapter$SectionItemViewHolder$$ViewBinder<T extends PickFaceTargetAdapter$SectionItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.section, "field 'section'");
        target.section = finder.castView(view, R.id.section, "field 'section'");
    }

    @Override
    public void unbind(T target) {
        target.section = null;
    }
}
