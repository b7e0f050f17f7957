/*
 * Debounced click listener that forwards accepted clicks to StreamListScreen.onSearchClicked.
 * DebouncingOnClickListener decides which clicks reach doClick.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final StreamListScreen$$ViewBinder binder;

    final StreamListScreen screen;

    SearchClickListener(StreamListScreen$$ViewBinder finder, StreamListScreen target) {
        binder = finder;
        screen = target;
    }

    @Override
    public void doClick(View view) {
        screen.onSearchClicked(view);
    }
}
