/*
 * Rx action that calls presenter.openDevelop for each view emitted by inviteClicks, which
 * DiscoverClickListener feeds.
 */
package lorriren.ui.main;

import android.view.View;

class DevelopClickAction implements rx.functions.Action1<View> {
    final MineFragment fragment;

    DevelopClickAction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(View s) {
        onDevelopClicked(s);
    }

    public void onDevelopClicked(View view) {
        this.fragment.presenter.openDevelop();
    }
}
