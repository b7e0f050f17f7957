package lorriren.ui.screen;

import rx.functions.Action1;
import lorriren.model.data.RemoteFile;

class StreamPreviewTagListener implements Action1<String> {
    final StreamPreviewScreen screen;

    StreamPreviewTagListener(StreamPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void call(String message) {
        sendComment(message);
    }

    public void sendComment(String message) {
        // Wraps the typed text in a RemoteFile: name holds the message, size the current item's
        // sourceId, and timestamp its albumId.
        RemoteFile file = new RemoteFile();
        file.setName(message);
        file.setSize(this.screen.getCurrentItem().sourceId);
        file.setTimestamp(this.screen.getCurrentItem().albumId);
        this.screen.moveSubject.onNext(file);
    }
}
