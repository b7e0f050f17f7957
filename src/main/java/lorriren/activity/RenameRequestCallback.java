/*
 * Opens the rename dialog prefilled with the current stream name and sends the entered name to
 * RenameSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.presenter.StreamPresenter2;
import lorriren.util.rx.dialog.RxDialogs;

class RenameRequestCallback implements rx.functions.Action1<Void> {
    final StreamActivity activity;

    RenameRequestCallback(StreamActivity activity) {
        this.activity = activity;
    }

    public void onRenameRequested(Void v) {
        StreamActivity activity = this.activity;
        StreamPresenter2 presenter = this.activity.presenter;
        Stream stream = presenter.getStream();
        // With no stream loaded, the dialog starts from an empty name instead of failing on null.
        String streamName = stream == null ? "" : stream.name;
        RxDialogs.modifyStreamName(activity, streamName).subscribe(new RenameSubscriber(this, activity));
    }

    @Override
    public void call(Void avoid) {
        onRenameRequested(avoid);
    }
}
