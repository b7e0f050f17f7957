package lorriren.ui.screen;

import lorriren.model.data.RemoteFile;

/**
 * Turns a comment string into a RemoteFile for the media currently shown in the preview screen.
 */
class SubmitCommentAction implements rx.functions.Action1<String> {
    final LikedMediasPreviewScreen screen;

    SubmitCommentAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(String comment) {
        sendComment(comment);
    }

    /**
     * The comment text goes in the name field, the media's sourceId in the size and its albumId
     * in the timestamp.
     */
    public void sendComment(String comment) {
        RemoteFile msg = new RemoteFile();
        msg.setName(comment);
        // getCurrentMedia() is read twice, so both fields come from whatever media is current at
        // that moment.
        msg.setSize(screen.getCurrentMedia().sourceId);
        msg.setTimestamp(screen.getCurrentMedia().albumId);
        screen.extraSubject.onNext(msg);
    }
}
