/*
 * Finds each media-cell view by id when the holder is bound and casts it into the matching field.
 * Unbinding sets all five fields to null so the holder drops its views.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MosaicAdapter$MosaicMediaViewHolder$$ViewBinder<T extends MosaicAdapter$MosaicMediaViewHolder> implements ViewBinder<T> {
    @Override 
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        // The view with id debug_info goes into the field named debug.
        view = finder.findRequiredView(source, R.id.debug_info, "field 'debug'");
        target.debug = finder.castView(view, R.id.debug_info, "field 'debug'");
        // The comment view is optional. findOptionalView gives null when the layout has no
        // R.id.comment, so the field can stay null, whereas the four required views make binding
        // fail when they are missing.
        view = finder.findOptionalView(source, R.id.comment, null);
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    }

    @Override public void unbind(T target) {
        target.image = null;
        target.indicator = null;
        target.checkbox = null;
        target.debug = null;
        target.comment = null;
    }
}
