/*
 * Binds the five views of a section title row by id, failing if any of them is missing from the
 * layout, and sets all five fields to null on unbind.
 */
package lorriren.ui.widget.mosaic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zhujing.everphotoly.R;

public class MosaicAdapter$MosaicSectionViewHolder$$ViewBinder<T extends MosaicAdapter$MosaicSectionViewHolder> implements ViewBinder<T> {
    @Override 
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.section_item, "field 'sectionItem'");
        target.sectionItem = finder.castView(view, R.id.section_item, "field 'sectionItem'");
        view = finder.findRequiredView(source, R.id.section, "field 'section'");
        target.section = finder.castView(view, R.id.section, "field 'section'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.section_detail, "field 'sectionDetail'");
        target.sectionDetail = finder.castView(view, R.id.section_detail, "field 'sectionDetail'");
        // The view with id down_arrow is stored in the expand field. The adapter reads its
        // R.id.expand_id tag to tell whether the row is already expanded.
        view = finder.findRequiredView(source, R.id.down_arrow, "field 'expand'");
        target.expand = finder.castView(view, R.id.down_arrow, "field 'expand'");
    }

    @Override public void unbind(T target) {
        target.sectionItem = null;
        target.section = null;
        target.checkbox = null;
        target.sectionDetail = null;
        target.expand = null;
    }
}
