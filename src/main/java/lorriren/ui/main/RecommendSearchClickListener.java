/*
 * Debounced click listener that forwards accepted clicks to RecommendScreen.onSearchClicked.
 * DebouncingOnClickListener decides which clicks reach doClick.
 */
package lorriren.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendSearchClickListener extends DebouncingOnClickListener {

    final RecommendScreen$$ViewBinder binder;

    final RecommendScreen screen;

    RecommendSearchClickListener(RecommendScreen$$ViewBinder finder, RecommendScreen target) {
        binder = finder;
        screen = target;
    }

    @Override
    public void doClick(View view) {
        screen.onSearchClicked(view);
    }
}
