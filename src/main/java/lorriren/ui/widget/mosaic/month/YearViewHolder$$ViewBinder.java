/*
 * Binds the year holder's text view into its year field through ButterKnife, failing when the id
 * is absent, and clears the field on unbind.
 */
package lorriren.ui.widget.mosaic.month;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class YearViewHolder$$ViewBinder<T extends YearViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.year = finder.castView((View) finder.findRequiredView(source, R.id.text,
                "field 'year'"), R.id.text, "field 'year'");
    }

    @Override
    public void unbind(T target) {
        target.year = null;
    }
}
