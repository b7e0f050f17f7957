/*
 * Click handler that calls the pick screen's refreshData on every click, whichever view was
 * clicked.
 */
package lorriren.ui.screen;

import android.view.View;

class PickConfirmClickListener implements View.OnClickListener {

    final PickScreen source;

    PickConfirmClickListener(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void onClick(View v) {
        this.source.refreshData();
    }
}
