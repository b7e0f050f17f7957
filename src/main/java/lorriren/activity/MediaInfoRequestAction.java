/*
 * Creates a stream item through the presenter from a RemoteFile's size, name, url and update time,
 * then gives the resulting metadata to MediaInfoSubscriber on the main thread.
 */
package lorriren.activity;

import lorriren.model.data.RemoteFile;
import lorriren.ui.presenter.SharePresenter3;

class MediaInfoRequestAction implements rx.functions.Action1 {
    final StreamPreviewActivity activity;

    MediaInfoRequestAction(StreamPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The cast expects the source to emit RemoteFile objects.
        loadMediaInfo((RemoteFile) o);
    }

    public void loadMediaInfo(RemoteFile media) {
        activity.presenter
                .createStreamItem(media.getSize(), media.getName(), media.getUrl(), media.getUpdateTime())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MediaInfoSubscriber(this, activity));
    }
}
