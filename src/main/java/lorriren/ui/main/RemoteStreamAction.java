/*
 * Listener registered on event bus key 8193. Each delivered MediaList list goes to the screen's
 * setStreams, the same call PendingStreamsSubscriber makes.
 */
package lorriren.ui.main;

import lorriren.model.data.MediaList;

import java.util.List;

class RemoteStreamAction implements rx.functions.Action1<List<MediaList>> {
    final StreamListFragment fragment;

    RemoteStreamAction(StreamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<MediaList> streams) {
        showRemoteStreams(streams);
    }

    public void showRemoteStreams(List<MediaList> streams) {
        this.fragment.screen.setStreams(streams);
    }
}
