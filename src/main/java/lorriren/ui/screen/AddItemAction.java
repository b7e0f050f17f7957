/*
 * An Rx action that re-emits each RemoteFile it receives on the screen's infoSubject; call simply
 * delegates to addItem, which does the emitting.
 */
package lorriren.ui.screen;

import lorriren.model.data.RemoteFile;

class AddItemAction implements rx.functions.Action1<RemoteFile> {
    final LikedMediasPreviewScreen screen;

    AddItemAction(LikedMediasPreviewScreen screen) {
        this.screen = screen;
    }

    public void call(RemoteFile file) {
        addItem(file);
    }

    public void addItem(RemoteFile file) {
        screen.infoSubject.onNext(file);
    }
}
