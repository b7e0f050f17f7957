/*
 * Forwards a click to onBackPressed on the screen's activity, reading that activity from the
 * screen at click time.
 */
package lorriren.ui.screen;

import android.view.View;

class DirBackPressClickListener implements View.OnClickListener {
    final DirScreen screen;

    DirBackPressClickListener(DirScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.activity.onBackPressed();
    }
}
