/*
 * Handles a reply request on a remote file. Its timestamp, size, name, URL and update time go to
 * the presenter's updateStreamInfo, and the MediaMeta result is delivered on the main thread to
 * ReplyCommentResultSubscriber.
 */
package lorriren.activity;

import lorriren.model.data.RemoteFile;
import lorriren.ui.presenter.MediaListPresenter;

class ReplyCommentAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    ReplyCommentAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onReplyRequested((RemoteFile)o);
    }

    public void onReplyRequested(RemoteFile file) {
        this.activity.presenter.updateStreamInfo(file.getTimestamp(),
                file.getSize(), file.getName(), file.getUrl(), file.getUpdateTime()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReplyCommentResultSubscriber(this, this.activity));
    }
}
