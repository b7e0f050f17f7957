/*
 * SizeCallback that calls showRemains once the view's size is ready, ignoring the measured width
 * and height.
 */
package lorriren.ui.widget;

import android.view.View;
import solid.e.SizeCallback;

class ExpandScrollListener implements SizeCallback {

    final TagBarExpandLayout layout;

    ExpandScrollListener(TagBarExpandLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSizeReady(View view, int width, int height) {
        layout.showRemains();
    }
}
