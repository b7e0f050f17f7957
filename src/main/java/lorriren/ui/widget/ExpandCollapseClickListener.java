/*
 * Click listener that collapses its TagBarExpandLayout, whichever view was clicked.
 */
package lorriren.ui.widget;

import android.view.View;

class ExpandCollapseClickListener implements View.OnClickListener {

    final TagBarExpandLayout layout;

    ExpandCollapseClickListener(TagBarExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.collapse();
    }
}
