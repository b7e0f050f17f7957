/*
 * Binds the region label screen's toolbar, grid and confirm button from a layout root. bind looks
 * up each required view by id, casts it and assigns it to the target's field. unbind nulls those
 * three fields again.
 */
package lorriren.ui.screen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

public class PeopleRegionLabelScreen$$ViewBinder<T extends PeopleRegionLabelScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.region_grid, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.region_grid, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
        target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    }

    /**
     * Only the field references are cleared; the views and any listeners set on them are left as
     * they are.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.gridView = null;
        target.confirmBtn = null;
    }
}
