/*
 * Click listener that clears the filter: it passes null to the listener, logs "unselect_filter"
 * and collapses the layout.
 */
package lorriren.ui.widget;

import android.view.View;

class FilterClearClickListener implements View.OnClickListener {

    final TagBarExpandLayout layout;
    final FilterSelectListener listener;

    FilterClearClickListener(TagBarExpandLayout layout, FilterSelectListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFilterSelected(null);
        }
        // Logging and collapse happen even when no listener is set.
        layout.logFilterEvent("unselect_filter");

        layout.collapse();
    }
}
