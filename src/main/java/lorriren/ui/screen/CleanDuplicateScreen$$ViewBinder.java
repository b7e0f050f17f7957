/*
 * Looks up the six views of the duplicate-cleaning screen by id, casts the toolbar, mosaic grid
 * and delete button to their field types, and stores the other three as plain views; unbind clears
 * all six fields.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class CleanDuplicateScreen$$ViewBinder<T extends CleanDuplicateScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout missing any of these ids fails during binding
        // rather than later.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.grid_view, "field 'mosaicView'");
        target.mosaicView = finder.castView(view, R.id.grid_view, "field 'mosaicView'");
        view = (View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = view;
        view = (View) finder.findRequiredView(source, R.id.delete_selected_btn, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.delete_selected_btn, "field 'deleteBtn'");
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressView'");
        target.progressView = view;
        view = (View) finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.emptyView = view;
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the screen must not use its views until bind runs again.
        target.toolbar = null;
        target.mosaicView = null;
        target.contentLayout = null;
        target.deleteBtn = null;
        target.progressView = null;
        target.emptyView = null;
    }
}
