/*
 * Rx action that forwards each emitted Media item to the pick screen's onMediaDeleted, with no
 * checks of its own.
 */
package lorriren.ui.screen;

import rx.functions.Action1;

import lorriren.model.data.Media;

class PickItemRemoveAction implements Action1<Media> {

    final PickScreen source;

    PickItemRemoveAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Media arg) {
        onItemRemoved(arg);
    }

    public void onItemRemoved(Media media) {
        this.source.onMediaDeleted(media);
    }
}
