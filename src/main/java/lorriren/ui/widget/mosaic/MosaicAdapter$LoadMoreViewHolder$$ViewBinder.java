/*
 * Binds the load-more holder's progress view by the id R.id.progress, and binding fails if the
 * layout lacks that view. Unbinding sets the field back to null.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MosaicAdapter$LoadMoreViewHolder$$ViewBinder<T extends MosaicAdapter$LoadMoreViewHolder> implements ViewBinder<T> {
    @Override 
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    }

    @Override public void unbind(T target) {
        target.progress = null;
    }
}
