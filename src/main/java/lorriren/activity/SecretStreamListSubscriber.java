/*
 * Hands each emitted list of stream holders straight to the activity's screen via setStreams;
 * errors are left to the inherited LoggingSubscriber behaviour.
 */
package lorriren.activity;

import lorriren.ui.screen.SecretStreamScreen;
import lorriren.ui.select.StreamHolder;
import lorriren.util.rx.dialog.LoggingSubscriber;

import java.util.List;

class SecretStreamListSubscriber extends LoggingSubscriber<List<StreamHolder>> {
    final SecretStreamActivity activity;

    SecretStreamListSubscriber(SecretStreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<StreamHolder> streams) {
        activity.screen.setStreams(streams);
    }
}
