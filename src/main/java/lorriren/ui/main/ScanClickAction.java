/*
 * Rx action on sloganClicks that calls presenter.openFeedback, which opens the screen that
 * AppNavigator.openCleanDuplicate leads to.
 */
package lorriren.ui.main;

import android.view.View;

class ScanClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    ScanClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onScanClicked(s);
    }

    public void onScanClicked(View view) {
        this.fragment.presenter.openFeedback();
    }
}
