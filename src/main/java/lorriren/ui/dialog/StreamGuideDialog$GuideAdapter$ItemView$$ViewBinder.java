/*
 * Binds one guide page's title image and three text views, and nulls them on unbind. ItemView
 * passes its inflated page view as the source, so ids are found within that page, and a missing id
 * or wrong type fails before any text is set.
 */
package lorriren.ui.dialog;

import android.view.View;

import com.zhujing.everphotoly.R;

public class StreamGuideDialog$GuideAdapter$ItemView$$ViewBinder<T extends StreamGuideDialog$GuideAdapter$ItemView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.imageTitle = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'"), R.id.image_title, "field 'imageTitle'");
        target.content1 = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_one, "field 'content1'"), R.id.content_one, "field 'content1'");
        target.content2 = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_two, "field 'content2'"), R.id.content_two, "field 'content2'");
        target.content3 = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_three, "field 'content3'"), R.id.content_three, "field 'content3'");
    }

    @Override
    public void unbind(T target) {
        target.imageTitle = null;
        target.content1 = null;
        target.content2 = null;
        target.content3 = null;
    }
}
