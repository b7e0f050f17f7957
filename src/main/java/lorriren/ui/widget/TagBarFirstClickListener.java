/*
 * Click listener that calls showExpandLayout(1) on its TagBar.
 */
package lorriren.ui.widget;

import android.view.View;

class TagBarFirstClickListener implements View.OnClickListener {

    final TagBar tagBar;

    TagBarFirstClickListener(TagBar tagBar) {
        this.tagBar = tagBar;
    }

    @Override
    public void onClick(View v) {
        tagBar.showExpandLayout(1);
    }
}
