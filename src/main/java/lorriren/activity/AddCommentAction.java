/*
 * Handles a comment request on a remote file in the liked-media preview. The file's timestamp,
 * size and name go to the presenter's updateStreamName. The result arrives on the Android main
 * thread at an AddCommentResultSubscriber, which reloads social data.
 */
package lorriren.activity;

import lorriren.model.data.RemoteFile;
import lorriren.ui.presenter.MediaListPresenter;

class AddCommentAction implements rx.functions.Action1 {
    final LikedMediasPreviewActivity activity;

    AddCommentAction(LikedMediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onCommentRequested((RemoteFile)o);
    }

    public void onCommentRequested(RemoteFile file) {
        this.activity.presenter.updateStreamName(file.getTimestamp(),
                file.getSize(), file.getName()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddCommentResultSubscriber(this, this.activity));
    }
}
