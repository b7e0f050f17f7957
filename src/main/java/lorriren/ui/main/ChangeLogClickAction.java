/*
 * Rx action that calls presenter.openChangeLog for each view emitted by feedbackClicks, which
 * ProfileClickListener feeds.
 */
package lorriren.ui.main;

import android.view.View;

class ChangeLogClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    ChangeLogClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onChangeLogClicked(s);
    }

    public void onChangeLogClicked(View view) {
        this.fragment.presenter.openChangeLog();
    }
}
