package lorriren.ui.screen;

import c.c.b_2;

import lorriren.model.data.Media;

class PickItemRemoveAction implements b_2<Media> {

    final PickScreen source;

    PickItemRemoveAction(PickScreen pickScreen) {
        this.source = pickScreen;
    }

    @Override
    public void call(Media arg) {
        onItemRemoved(arg);
    }

    /**
     * Hands removal handling to the screen.
     */
    public void onItemRemoved(Media media) {
        this.source.onMediaDeleted(media);
    }
}
