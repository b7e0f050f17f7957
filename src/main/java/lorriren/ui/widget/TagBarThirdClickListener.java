/*
 * Click listener that calls showExpandLayout(4) on its TagBar.
 */
package lorriren.ui.widget;

import android.view.View;

class TagBarThirdClickListener implements View.OnClickListener {

    final TagBar tagBar;

    TagBarThirdClickListener(TagBar tagBar) {
        this.tagBar = tagBar;
    }

    @Override
    public void onClick(View v) {
        tagBar.showExpandLayout(4);
    }
}
