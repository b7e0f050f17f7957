package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.RxDialogs;

class PinRequestCallback implements c.c.b_2<Void> {
    final StreamActivity activity;

    PinRequestCallback(StreamActivity activity) {
        this.activity = activity;
    }

    /**
     * Offers the sort options, starting from the current sort type; PinSubscriber applies the one
     * picked.
     */
    public void onPinRequested(Void v) {
        RxDialogs.pickActivityOption(activity, ((StreamPresenter2) activity.presenter).getSortType()).
                c(new PinSubscriber(this));
    }

    @Override
    public void call(Void avoid) {
        onPinRequested(avoid);
    }
}
