/*
 * On a load request, asks the stream presenter to clear the new mark. Once that emits on the main
 * thread, LoadSubscriber refreshes the activity title.
 */
package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;

class LoadRequestCallback implements rx.functions.Action1<Void> {
    final StreamActivity activity;

    LoadRequestCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onLoadRequested(Void v) {
        StreamPresenter2 presenter = activity.presenter;
        presenter.clearNewMark().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadSubscriber(this));
    }

    @Override
    public void call(Void avoid) {
        onLoadRequested(avoid);
    }
}
