/*
 * Binds the pick preview screen's overlay, pager and edit toolbar from a layout root. bind looks
 * up each required view by id, casts it and assigns it to the target's field. unbind nulls those
 * three fields.
 */
package lorriren.ui.screen;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.PhotoToolOverlay;
import lorriren.ui.widget.preview.PreviewPager;

public class PickPreviewScreen$$ViewBinder<T extends PickPreviewScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        target.photoToolOverlay = finder.castView(view, R.id.toolbar_hider_layout, "field 'photoToolOverlay'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pagerView'");
        target.pagerView = finder.castView(view, R.id.pager, "field 'pagerView'");
        view = finder.findRequiredView(source, R.id.edit_toolbar, "field 'editToolbar'");
        target.editToolbar = finder.castView(view, R.id.edit_toolbar, "field 'editToolbar'");
    }

    /**
     * Only field references are cleared; the views and their listeners stay untouched.
     */
    @Override
    public void unbind(T target) {
        target.photoToolOverlay = null;
        target.pagerView = null;
        target.editToolbar = null;
    }
}
