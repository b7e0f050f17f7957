/*
 * Runnable that sets both of its given views to VISIBLE when it runs.
 */
package lorriren.ui.widget;

import android.view.View;

class ShowViewsRunnable implements Runnable {

    final ViewScaleSwitcher switcher;
    final View firstView;
    final View secondView;

    ShowViewsRunnable(ViewScaleSwitcher switcher, View firstView, View secondView) {
        this.switcher = switcher;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }
}
