/*
 * Rx action that passes each emitted count to the RedDotView through updateCount and then
 * setCount.
 */
package lorriren.ui.widget;

import rx.functions.Action1;

class RedDotCountCallback implements Action1<Integer> {

    final RedDotView view;

    RedDotCountCallback(RedDotView view) {
        this.view = view;
    }

    @Override
    public void call(Integer count) {
        updateCount(count);
    }

    public void updateCount(Integer count) {
        view.setCount(count);
    }
}
