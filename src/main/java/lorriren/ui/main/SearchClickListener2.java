/*
 * Butter Knife click listener built by the TabLibScreen view binder. The debouncing base drops
 * rapid repeat clicks, and doClick passes the clicked view to the screen's onSearchClicked.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener2 extends DebouncingOnClickListener {
    final TabLibScreen$$ViewBinder binder;
    final TabLibScreen screen;

    SearchClickListener2(TabLibScreen$$ViewBinder binder, TabLibScreen target) {
        this.binder = binder;
        screen = target;
    }

    @Override
    public void doClick(View v) {
        screen.onSearchClicked(v);
    }
}
