/*
 * Puts the liked-medias grid into selection with a given key set: it pauses the mosaic view,
 * switches the adapter to Choice mode, applies the keys as the selection and shows the toolbar
 * switcher.
 */
package lorriren.ui.screen;

import java.util.Set;

import lorriren.model.data.MediaKey;
import lorriren.ui.mode.SelectMode;

class SelectionSetAction implements rx.functions.Action1<Set<MediaKey>> {
    final LikedMediasScreen screen;

    SelectionSetAction(LikedMediasScreen screen) {
        this.screen = screen;
    }

    public void call(Set<MediaKey> mediaKeys) {
        onSelectionSet(mediaKeys);
    }

    public void onSelectionSet(Set<MediaKey> medias) {
        screen.mosaicView.onPause();
        screen.mosaicAdapter.setDisplayMode(SelectMode.Choice);
        screen.mosaicAdapter.setSelection(medias);
        screen.toolbarSwitcher.setShown(true);
    }
}
