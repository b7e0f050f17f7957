/*
 * Binds a month holder's views for ButterKnife: the text view goes into month and the grid image
 * view into gridMediaImageView, and findRequiredView fails when either id is missing from the
 * layout. unbind clears both fields.
 */
package lorriren.ui.widget.mosaic.month;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

import lorriren.ui.widget.GridMediaImageView;

public class MonthViewHolder$$ViewBinder<T extends MonthViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.month = finder.castView((View) finder.findRequiredView(source, R.id.text,
                "field 'month'"), R.id.text, "field 'month'");
        target.gridMediaImageView = finder.castView((View) finder.findRequiredView(source, R.id.grid_image_view,
                "field 'gridMediaImageView'"), R.id.grid_image_view, "field 'gridMediaImageView'");
    }

    @Override
    public void unbind(T target) {
        target.month = null;
        target.gridMediaImageView = null;
    }
}
