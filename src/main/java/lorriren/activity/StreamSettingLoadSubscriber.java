/*
 * Starts filling the settings screen once the stream loads: shows its content with the owner flag,
 * then starts two separate loads, the members and the loadComments list, each delivered on the
 * main thread to its own subscriber.
 */
package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.presenter.StreamPresenter3;
import lorriren.ui.screen.StreamSettingScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

class StreamSettingLoadSubscriber extends LoggingSubscriber<Stream> {
    final StreamSettingActivity activity;

    StreamSettingLoadSubscriber(StreamSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Stream stream) {
        activity.screen.showContent(stream,
                activity.presenter.isOwner());
        activity.presenter
                .loadUsers()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StreamMembersUpdateSubscriber(this));

        // The two loads are not chained, so either one may arrive first.
        activity.presenter
                .loadComments()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StreamAlbumsSubscriber(this));
    }
}
