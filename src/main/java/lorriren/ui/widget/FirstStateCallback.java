/*
 * Rx action that ignores the emitted state and calls animateIn on its ViewScaleSwitcher.
 */
package lorriren.ui.widget;

import rx.functions.Action1;

class FirstStateCallback implements Action1<Integer> {

    final ViewScaleSwitcher switcher;

    FirstStateCallback(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void call(Integer state) {
        switcher.animateIn();
    }
}
