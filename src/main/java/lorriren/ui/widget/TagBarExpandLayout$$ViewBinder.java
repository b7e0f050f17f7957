/*
 * Connects each view field of a TagBarExpandLayout to the child view with the matching id, found
 * through a ButterKnife finder, and clears those fields again. Every id is looked up as required,
 * so a missing view fails the bind with a message naming the field. The panel and the three tag
 * labels are also cast to their field types. unbind nulls the same thirteen fields, so the layout
 * no longer holds its child views.
 */
package lorriren.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.zhujing.everphotoly.R;

public class TagBarExpandLayout$$ViewBinder<T extends lorriren.ui.widget.TagBarExpandLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is assigned right after its view is
        // found.
        View view;
        view = finder.findRequiredView(source, R.id.root, "field 'rootView'");
        target.rootView = view;
        view = finder.findRequiredView(source, R.id.remains, "field 'remainsLayout'");
        // castView checks that the found view really is a FlowLayout and names the field in the
        // error if it is not.
        target.remainsLayout = (lorriren.ui.widget.FlowLayout) finder.castView(view, R.id.remains, "field 'remainsLayout'");
        view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollLayout'");
        target.scrollLayout = view;
        view = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
        target.scrollContent = view;
        view = finder.findRequiredView(source, R.id.category_filter, "field 'categoryFilterView'");
        target.categoryFilterView = view;
        view = finder.findRequiredView(source, R.id.category_tag, "field 'categoryTagView'");
        // The three tag labels are cast to TextView so the layout can set their text; the filter
        // and icon views stay plain Views.
        target.categoryTagView = (android.widget.TextView) finder.castView(view, R.id.category_tag, "field 'categoryTagView'");
        view = finder.findRequiredView(source, R.id.category_expand_icon, "field 'categoryExpandIcon'");
        target.categoryExpandIcon = view;
        view = finder.findRequiredView(source, R.id.location_filter, "field 'locationFilterView'");
        target.locationFilterView = view;
        view = finder.findRequiredView(source, R.id.location_tag, "field 'locationTagView'");
        target.locationTagView = (android.widget.TextView) finder.castView(view, R.id.location_tag, "field 'locationTagView'");
        view = finder.findRequiredView(source, R.id.location_expand_icon, "field 'locationExpandIcon'");
        target.locationExpandIcon = view;
        view = finder.findRequiredView(source, R.id.entity_filter, "field 'entityFilterView'");
        target.entityFilterView = view;
        view = finder.findRequiredView(source, R.id.entity_tag, "field 'entityTagView'");
        target.entityTagView = (android.widget.TextView) finder.castView(view, R.id.entity_tag, "field 'entityTagView'");
        view = finder.findRequiredView(source, R.id.entity_expand_icon, "field 'entityExpandIcon'");
        target.entityExpandIcon = view;
    }

    /**
     * Must clear every field that bind sets; a field left out here would keep its view after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.rootView = null;
        target.remainsLayout = null;
        target.scrollLayout = null;
        target.scrollContent = null;
        target.categoryFilterView = null;
        target.categoryTagView = null;
        target.categoryExpandIcon = null;
        target.locationFilterView = null;
        target.locationTagView = null;
        target.locationExpandIcon = null;
        target.entityFilterView = null;
        target.entityTagView = null;
        target.entityExpandIcon = null;
    }
}
