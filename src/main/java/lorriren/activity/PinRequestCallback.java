/*
 * Shows the sort dialog preset with the presenter's current sort type. The chosen option goes to
 * PinSubscriber, which applies it and refreshes the cover.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.RxDialogs;

class PinRequestCallback implements rx.functions.Action1<Void> {
    final StreamActivity activity;

    PinRequestCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onPinRequested(Void v) {
        RxDialogs.sortStream(activity, activity.presenter.getSortType()).
                subscribe(new PinSubscriber(this));
    }

    @Override
    public void call(Void avoid) {
        onPinRequested(avoid);
    }
}
