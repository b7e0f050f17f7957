/*
 * Binds the pick screen's toolbar, mosaic grid and fast scroller from a layout root. bind looks up
 * each required view by id, casts it and assigns it to the target's field. unbind nulls those
 * three fields again.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.ExToolbar;
import lorriren.ui.widget.RecyclerViewFastScroller;
import lorriren.ui.widget.mosaic.MosaicView;

public class PickScreen$$ViewBinder<T extends PickScreen> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.mosaic_view, "field 'mosaicView'");
        target.mosaicView = finder.castView(view, R.id.mosaic_view, "field 'mosaicView'");
        view = finder.findRequiredView(source, R.id.fast_scroller, "field 'fastScroller'");
        target.fastScroller = finder.castView(view, R.id.fast_scroller, "field 'fastScroller'");
    }

    /**
     * Only the field references are cleared; the views and their listeners stay as they are.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.mosaicView = null;
        target.fastScroller = null;
    }
}
