/*
 * Rx action that, for each view emitted by the screen's settingClicks subject, calls the
 * fragment's presenter.openAbout.
 */
package lorriren.ui.main;

import android.view.View;

class AboutClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    AboutClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onAboutClicked(s);
    }

    public void onAboutClicked(View view) {
        this.fragment.presenter.openAbout();
    }
}
