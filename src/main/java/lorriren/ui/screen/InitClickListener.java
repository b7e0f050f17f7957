/*
 * Click handler that emits one null item on the screen's start subject per click, telling its
 * subscribers to begin.
 */
package lorriren.ui.screen;

import android.view.View;

class InitClickListener implements View.OnClickListener {
    final InitScreen screen;

    InitClickListener(InitScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.startSubject.onNext((Void) null);
    }
}
