/*
 * Flips the stream's pin flag. It reads the current value from the presenter, sends the opposite
 * through setLocked, and refreshes the title on completion via PinToggleAction. The result is
 * reported with success and failure messages chosen for pin or unpin.
 */
package lorriren.activity;

import android.app.ProgressDialog;

import com.zhujing.everphotoly.R;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.ProgressSubscriber;

class PinToggleCallback implements rx.functions.Action1<Void> {
    final StreamActivity activity;

    PinToggleCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onPinToggleRequested(Void none) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // getStream must be non-null here. For example, a current pin of false gives pin true and
        // the pin_stream messages.
        boolean pin = !activity.presenter.getStream().pin;
        activity.presenter.setLocked(pin)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new PinToggleAction(this))
                .subscribe(new ProgressSubscriber(activity, dialog)
                        .setSuccessMessage(pin ? R.string.pin_stream_success : R.string.unpin_stream_success)
                        .setErrorMessage(pin ? R.string.pin_stream_fail : R.string.unpin_stream_fail));
    }

    @Override
    public void call(Void avoid) {
        onPinToggleRequested(avoid);
    }
}
