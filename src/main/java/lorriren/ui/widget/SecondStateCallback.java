package lorriren.ui.widget;

import c.c.b_2;

/**
 * Ignores the state value and always calls animateOut.
 */
class SecondStateCallback implements b_2<Integer> {

    final ViewScaleSwitcher switcher;

    SecondStateCallback(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void call(Integer state) {
        switcher.animateOut();
    }
}
