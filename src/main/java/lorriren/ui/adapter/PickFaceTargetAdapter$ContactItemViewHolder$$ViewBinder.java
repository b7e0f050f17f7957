/*
 * Connects a contact row holder to its views: bind finds name, extra and divider by id inside
 * source and stores them in the target's fields, and unbind sets all three back to null so the
 * holder no longer keeps the views.
 */
package lorriren.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class PickFaceTargetAdapter$ContactItemViewHolder$$ViewBinder<T extends PickFaceTargetAdapter$ContactItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.extra, "field 'extra'");
        target.extra = finder.castView(view, R.id.extra, "field 'extra'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // No cast here, because divider is a plain View field.
        target.divider = view;
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.extra = null;
        target.divider = null;
    }
}
