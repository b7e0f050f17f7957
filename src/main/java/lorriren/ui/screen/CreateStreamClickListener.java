/*
 * Turns each click into a null Void event on the screen's addMediaClicks stream; only the fact of
 * the click is carried.
 */
package lorriren.ui.screen;

import android.view.View;

class CreateStreamClickListener implements View.OnClickListener {
    final NewStreamScreen screen;

    CreateStreamClickListener(NewStreamScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        screen.addMediaClicks.onNext((Void) null);
    }
}
