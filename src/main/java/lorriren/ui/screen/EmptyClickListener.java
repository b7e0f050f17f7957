/*
 * Debounced click handler that calls onEmptyClicked on the people cluster list screen;
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so one
 * burst of taps gives one call.
 */
package lorriren.ui.screen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmptyClickListener extends DebouncingOnClickListener {
    final PeopleClusterListScreen$$ViewBinder binder;
    final PeopleClusterListScreen screen;

    EmptyClickListener(PeopleClusterListScreen$$ViewBinder binder, PeopleClusterListScreen peopleClusterListScreen) {
        this.binder = binder;
        screen = peopleClusterListScreen;
    }

    public void doClick(View view) {
        screen.onEmptyClicked();
    }
}
