/*
 * Maps swipe directions from a page's frame onto selection: Down deselects the bound item and Up
 * selects it, and every direction is then re-published on the adapter's press stream.
 */
package lorriren.ui.widget.preview;

import android.widget.ImageView;

import lorriren.model.data.Media;

class CheckboxStateListener implements rx.functions.Action1 {
    final MediaPagerAdapter adapter;
    final ImageView checkbox;
    final Media item;

    CheckboxStateListener(MediaPagerAdapter adapter,
                          ImageView checkbox,
                          Media item
    ) {
        this.adapter = adapter;
        this.checkbox = checkbox;
        this.item = item;

    }

    @Override
    public void call(Object state) {
        onStateChanged((SwipeDirection) state);
    }

    public void onStateChanged(SwipeDirection newState) {
        if (newState == SwipeDirection.Down) {
            adapter.deselectItem(checkbox, item);
        } else if (newState == SwipeDirection.Up) {
            adapter.selectItem(checkbox, item);
        }
        // Emitted after the selection change, so press subscribers already see the updated
        // selection count.
        adapter.pressSubject.onNext(newState);
    }

}
