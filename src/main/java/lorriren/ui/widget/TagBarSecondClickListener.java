/*
 * Click listener that calls showExpandLayout(2) on its TagBar.
 */
package lorriren.ui.widget;

import android.view.View;

class TagBarSecondClickListener implements View.OnClickListener {

    final TagBar tagBar;

    TagBarSecondClickListener(TagBar tagBar) {
        this.tagBar = tagBar;
    }

    @Override
    public void onClick(View v) {
        tagBar.showExpandLayout(2);
    }
}
