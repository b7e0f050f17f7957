package lorriren.activity;

import lorriren.model.data.Stream;
import lorriren.ui.presenter.StreamPresenter3;
import lorriren.ui.screen.StreamSettingScreen;
import lorriren.util.rx.dialog.LoggingSubscriber;

/**
 * Shows the stream content first, then starts the members load and the loadComments load.
 */
class StreamSettingLoadSubscriber extends LoggingSubscriber<Stream> {
    final StreamSettingActivity activity;

    StreamSettingLoadSubscriber(StreamSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Each follow-up load updates its own part of the screen.
     */
    @Override
    public void a(Stream stream) {
        ((StreamSettingScreen) activity.screen).showContent(stream,
                ((StreamPresenter3) activity.presenter).isOwner());
        ((StreamPresenter3) activity.presenter)
                .loadUsers()
                .a(c.a.b.a_2.a())
                .b(new StreamMembersUpdateSubscriber(this));

        ((StreamPresenter3) activity.presenter)
                .loadComments()
                .a(c.a.b.a_2.a())
                .b(new StreamAlbumsSubscriber(this));
    }
}
