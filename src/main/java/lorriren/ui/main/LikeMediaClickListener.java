/*
 * Butter Knife debouncing listener that forwards to the screen's onLikeMediaClicked, so a click
 * arriving before the debouncer re-enables is dropped.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeMediaClickListener extends DebouncingOnClickListener {
    final MineScreen$$ViewBinder binder;
    final MineScreen screen;

    LikeMediaClickListener(MineScreen$$ViewBinder binder, MineScreen screen) {
        this.binder = binder;
        this.screen = screen;
    }

    @Override
    public void doClick(View view) {
        this.screen.onLikeMediaClicked();
    }
}
