/*
 * Rx action that ignores the emitted state and calls animateOut on its ViewScaleSwitcher.
 */
package lorriren.ui.widget;

import rx.functions.Action1;

class SecondStateCallback implements Action1<Integer> {

    final ViewScaleSwitcher switcher;

    SecondStateCallback(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void call(Integer state) {
        switcher.animateOut();
    }
}
