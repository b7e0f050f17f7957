/*
 * Binds the stream guide dialog's pager, two buttons and four page-indicator images by resource
 * id, and clears them on unbind. Each lookup is required, so a missing id or wrong view type fails
 * during bind with the field name in the message. The point images must be bound before the
 * dialog's initPoints collects them, which onCreate ensures by binding first.
 */
package lorriren.ui.dialog;

import android.view.View;

import com.zhujing.everphotoly.R;

public class StreamGuideDialog$$ViewBinder<T extends StreamGuideDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.viewPager = (lorriren.ui.widget.ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.createStream = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.create_stream, "field 'createStream'"), R.id.create_stream, "field 'createStream'");
        target.close = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
        target.point1 = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.point1, "field 'point1'"), R.id.point1, "field 'point1'");
        target.point2 = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.point2, "field 'point2'"), R.id.point2, "field 'point2'");
        target.point3 = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.point3, "field 'point3'"), R.id.point3, "field 'point3'");
        target.point4 = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.point4, "field 'point4'"), R.id.point4, "field 'point4'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views here, but the dialog's pointViews list keeps its
        // own references.
        target.viewPager = null;
        target.createStream = null;
        target.close = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.point4 = null;
    }
}
