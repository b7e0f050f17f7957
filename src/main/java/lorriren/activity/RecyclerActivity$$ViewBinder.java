/*
 * Binds the recycler screen's views into a RecyclerActivity: bind looks up each view by id in the
 * source and stores it in the matching target field, casting it to that field's type, and unbind
 * sets the same four fields back to null so the activity stops referencing them.
 */
package lorriren.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class RecyclerActivity$$ViewBinder<T extends RecyclerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mosaic_view, "field \'mosaicView\'");
        target.mosaicView = finder.castView(view, R.id.mosaic_view, "field \'mosaicView\'");
        view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = finder.findRequiredView(source, R.id.edit_toolbar, "field \'editToolbar\'");
        target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field \'editToolbar\'");
        // The blank field is a plain View, so the found view is assigned directly with no castView
        // step.
        view = finder.findRequiredView(source, R.id.blank, "field \'blank\'");
        target.blank = view;
    }

    @Override
    public void unbind(T target) {
        target.mosaicView = null;
        target.toolbar = null;
        target.editToolbar = null;
        target.blank = null;
    }
}
