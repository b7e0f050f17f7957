/*
 * Subscriber receiving a pair of stream-holder lists; only the pair's first list is passed to the
 * stream adapter's setStreams. Errors and completion use the behavior inherited from
 * LoggingSubscriber.
 */
package lorriren.ui.screen;

import android.support.v4.util.Pair;

import lorriren.ui.select.StreamHolder;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class ShareToStreamMembersSubscriber extends LoggingSubscriber<Pair<List<StreamHolder>, List<StreamHolder>>> {
    final ShareToStreamScreen screen;


    ShareToStreamMembersSubscriber(ShareToStreamScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onNext(Pair<List<StreamHolder>, List<StreamHolder>> _result) {
        this.screen.streamAdapter.setStreams(_result.first);
    }
}
