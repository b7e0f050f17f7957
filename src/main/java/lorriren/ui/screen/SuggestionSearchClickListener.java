/*
 * A Butter Knife debounced click listener that routes a search click to the suggestion screen's
 * onSearchClicked. The base class drops rapid repeat clicks before doClick runs.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuggestionSearchClickListener extends DebouncingOnClickListener {
    final SuggestionScreen$$ViewBinder binder;
    final SuggestionScreen screen;

    SuggestionSearchClickListener(SuggestionScreen$$ViewBinder binder, SuggestionScreen screen) {
        this.binder = binder;
        this.screen = screen;
    }

    @Override
    public void doClick(View v) {
        screen.onSearchClicked(v);
    }
}
