package lorriren.activity;

import lorriren.ui.presenter.StreamPresenter2;

class LoadRequestCallback implements c.c.b_2<Void> {
    final StreamActivity activity;

    LoadRequestCallback(StreamActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the stream's new mark; LoadSubscriber then refreshes the title.
     */
    public void onLoadRequested(Void v) {
        StreamPresenter2 presenter = (StreamPresenter2) activity.presenter;
        presenter.clearNewMark().a(c.a.b.a_2.a()).b(new LoadSubscriber(this));
    }

    @Override
    public void call(Void avoid) {
        onLoadRequested(avoid);
    }
}
