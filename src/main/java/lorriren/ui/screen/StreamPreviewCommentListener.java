/*
 * An Rx callback that forwards each RemoteFile it receives, unchanged, onto the preview screen's
 * favoriteSubject. call does nothing but delegate to appendComment.
 */
package lorriren.ui.screen;

import rx.functions.Action1;
import lorriren.model.data.RemoteFile;

class StreamPreviewCommentListener implements Action1<RemoteFile> {
    final StreamPreviewScreen screen;

    StreamPreviewCommentListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(RemoteFile message) {
        appendComment(message);
    }

    public void appendComment(RemoteFile message) {
        this.screen.favoriteSubject.onNext(message);
    }
}
