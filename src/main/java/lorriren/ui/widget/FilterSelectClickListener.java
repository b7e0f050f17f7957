/*
 * Click listener bound to one Tag. It passes that tag to the listener, logs "select_filter" and
 * collapses the layout.
 */
package lorriren.ui.widget;

import android.view.View;
import lorriren.model.data.Tag;

class FilterSelectClickListener implements View.OnClickListener {

    final TagBarExpandLayout layout;
    final FilterSelectListener listener;
    final Tag tag;

    FilterSelectClickListener(TagBarExpandLayout layout, FilterSelectListener listener, Tag tag) {
        this.layout = layout;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFilterSelected(tag);
        }
        // Runs whether or not a listener exists; the tag is the one captured at construction.
        layout.logFilterEvent("select_filter");
        layout.collapse();
    }
}
