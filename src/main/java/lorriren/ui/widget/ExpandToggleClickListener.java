/*
 * Click listener that calls collapse on its TagBarExpandLayout for every click.
 */
package lorriren.ui.widget;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {

    final TagBarExpandLayout layout;

    ExpandToggleClickListener(TagBarExpandLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onClick(View v) {
        layout.collapse();
    }
}
