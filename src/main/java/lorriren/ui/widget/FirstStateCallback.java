package lorriren.ui.widget;

import c.c.b_2;

/**
 * Ignores the state value and always calls animateIn.
 */
class FirstStateCallback implements b_2<Integer> {

    final ViewScaleSwitcher switcher;

    FirstStateCallback(ViewScaleSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void call(Integer state) {
        switcher.animateIn();
    }
}
