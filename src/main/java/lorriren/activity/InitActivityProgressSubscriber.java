/*
 * Passes each pair to the init screen's setMediaSize, the first item as an int and the second as a
 * long. A null pair, or a screen not yet set, is skipped instead of throwing.
 */
package lorriren.activity;

import android.support.v4.util.Pair;

import lorriren.ui.screen.InitScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class InitActivityProgressSubscriber extends LoggingSubscriber<Pair<Integer, Long>> {
    final InitActivity activity;

    InitActivityProgressSubscriber(InitActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onNext(Pair<Integer, Long> integerLongPair) {
        if (integerLongPair != null && this.activity.screen != null) {
            this.activity.screen.setMediaSize(integerLongPair.first.intValue(), integerLongPair.second.longValue());
        }
    }
}
